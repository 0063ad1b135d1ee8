package com.dravator.basic.dao.model.events;

/** The default home page was chosen again. */
public class SelectMainPageEvent {
}
