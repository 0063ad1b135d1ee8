package com.dravator.basic.dao.model.params.user;

/**
 * A change to the user's profile, handed back with the server's answer.
 */
public class ModifyUserInfoParams {
}
