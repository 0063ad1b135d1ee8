package com.dravator.basic.dao.model.events;

/** The home is to be shown as it was: an open second floor closes. */
public class BackHomeEvent {
}
