/*
 * Has no fields or methods, so every instance is interchangeable for its receivers.
 */
package com.dravator.basic.dao.model.events;

public class RefreshNewPropertiesEvent {
}
