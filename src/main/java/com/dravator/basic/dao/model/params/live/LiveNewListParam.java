/*
 * Declares no fields, so an instance carries no request values at all.
 */
package com.dravator.basic.dao.model.params.live;

public class LiveNewListParam {
}
