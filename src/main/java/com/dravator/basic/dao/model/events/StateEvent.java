/*
 * Immutable event of an id and an int praiseState, set once in the constructor and read through
 * two getters.
 */
package com.dravator.basic.dao.model.events;

public class StateEvent {
    private final String id;
    private final int praiseState;

    public StateEvent(String id, int praiseState) {
        this.id = id;
        this.praiseState = praiseState;
    }

    public String getId() {
        return id;
    }

    public int getPraiseState() {
        return praiseState;
    }
}
