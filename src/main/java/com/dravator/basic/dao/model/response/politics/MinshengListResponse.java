/*
 * An empty model class; it holds no fields or methods.
 */
package com.dravator.basic.dao.model.response.politics;

public class MinshengListResponse {
}
