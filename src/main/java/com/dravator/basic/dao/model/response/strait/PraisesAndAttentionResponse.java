/*
 * An empty model class; it carries no fields or methods.
 */
package com.dravator.basic.dao.model.response.strait;

public class PraisesAndAttentionResponse {
}
