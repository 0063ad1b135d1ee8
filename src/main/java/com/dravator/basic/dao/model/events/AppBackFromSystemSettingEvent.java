package com.dravator.basic.dao.model.events;

/** The user came back from the system settings (for example the notification switch). */
public class AppBackFromSystemSettingEvent {
}
