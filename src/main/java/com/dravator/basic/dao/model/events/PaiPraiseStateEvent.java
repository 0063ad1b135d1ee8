/*
 * Carries an id with an int praise state, both final; the int is passed through as given, with no
 * range check.
 */
package com.dravator.basic.dao.model.events;

public class PaiPraiseStateEvent {
    private final String id;
    private final int isPraise;

    public PaiPraiseStateEvent(String id, int isPraise) {
        this.id = id;
        this.isPraise = isPraise;
    }

    public String getId() {
        return id;
    }

    public int getIsPraise() {
        return isPraise;
    }
}
