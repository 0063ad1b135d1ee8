package com.dravator.basic.dao.model.response.main;

/** A channel's information file: where its json lies. */
public class ChannelInfoResponse {
    private String jsonPath;

    public String getJsonPath() {
        return jsonPath;
    }
}
