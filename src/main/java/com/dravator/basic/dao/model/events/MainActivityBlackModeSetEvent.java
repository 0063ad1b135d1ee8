package com.dravator.basic.dao.model.events;

/** A page asks the main shell for the black foot bar and status bar (true) or the normal ones (false). */
public class MainActivityBlackModeSetEvent {
    private final boolean mainActivityBlackMode;

    public MainActivityBlackModeSetEvent(boolean mainActivityBlackMode) {
        this.mainActivityBlackMode = mainActivityBlackMode;
    }

    public boolean isMainActivityBlackMode() {
        return mainActivityBlackMode;
    }
}
