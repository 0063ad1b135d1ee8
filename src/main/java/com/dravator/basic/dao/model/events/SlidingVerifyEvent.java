package com.dravator.basic.dao.model.events;

/**
 * Posted when the slider-captcha page reports a passed check, with the id the page verified.
 */
public class SlidingVerifyEvent {
    private final String id;

    public SlidingVerifyEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
