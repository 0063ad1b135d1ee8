package com.dravator.basic.dao.model.response.main;

public class PersonalCenterConfig {
    /** 1 when sign-up asks for an invitation code. */
    private int invitationCode;

    public int getInvitationCode() {
        return invitationCode;
    }
}
