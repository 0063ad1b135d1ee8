package com.dravator.basic.dao.model.response.subscribe;

/** How an item is opened for listening: fromType 2 for an audio item of a news list. */
public class AudioBean {
    private int fromType;

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
