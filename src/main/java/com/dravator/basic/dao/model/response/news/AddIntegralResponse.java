/*
 * Response holding one code string, read through its only getter.
 */
package com.dravator.basic.dao.model.response.news;

public class AddIntegralResponse {
    private String code;

    public String getCode() {
        return code;
    }
}
