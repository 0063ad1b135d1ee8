/*
 * Declares no members; any instance carries no data of its own.
 */
package com.dravator.basic.dao.model.response.live;

public class GetAdvanceCountResponse {
}
