package com.dravator.basic.dao.model.events;

/** The services root is to be loaded again (posted by a root-level service list on retry or refresh). */
public class ServiceRefreshEvent {
}
