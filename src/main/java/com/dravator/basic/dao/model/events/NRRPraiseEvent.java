/*
 * Immutable pair of an id and an attend flag; both are set once by the constructor and never
 * change afterwards.
 */
package com.dravator.basic.dao.model.events;

public class NRRPraiseEvent {
    private final String id;
    private final boolean attend;

    public NRRPraiseEvent(String id, boolean attend) {
        this.id = id;
        this.attend = attend;
    }

    public String getId() {
        return id;
    }

    public boolean isAttend() {
        return attend;
    }
}
