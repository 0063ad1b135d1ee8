package com.dravator.basic.dao.model;

/** The foot bar's tabs changed (names, badges): the main shell redraws it. */
public class RefreshMainFootEvent {
}
