package com.dravator.basic.dao.model.events;

/** The user's follow list may have changed (login or logout): lists of followed media reload. */
public class FollowListChangeEvent {
}
