/*
 * Headline settings read through getters: an open flag kept as a string, a list of channel
 * entries, and an int protection switch.
 */
package com.dravator.basic.dao.model.response.main;

import java.util.List;

/** Headline ("sy") channel settings of the site. */
public class TopNewsInfo {
    private String syIsOpen;
    private List<SyChannelBean> syChannel;
    private int enableSystemSecurityProtection;

    public String getSyIsOpen() {
        return syIsOpen;
    }

    public List<SyChannelBean> getSyChannel() {
        return syChannel;
    }

    public int getEnableSystemSecurityProtection() {
        return enableSystemSecurityProtection;
    }

    /**
     * Declares no members, so each list entry carries no data here.
     */
    public static class SyChannelBean {
    }
}
