/*
 * A response type whose only member is the public String field _response.
 */
package com.dravator.basic.common.base;

public class CommonResponse {
    public String _response;
}
