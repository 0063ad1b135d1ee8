/*
 * Empty class with no fields or methods, so instances hold nothing.
 */
package com.dravator.basic.dao.model.response.allive;

public class SGYHome3CityResponse {
}
