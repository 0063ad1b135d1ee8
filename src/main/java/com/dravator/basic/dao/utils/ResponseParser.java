/*
 * Parses a whole response body with Gson into a PopNewsBean; reading it consumes the body.
 */
package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.response.news.PopNewsBean;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ResponseParser {
    /** The start-up popup JSON. */
    public static PopNewsBean parse(ResponseBody body) throws IOException {
        return new Gson().fromJson(body.string(), PopNewsBean.class);
    }
}
