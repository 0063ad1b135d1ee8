package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

/** Reads the server's news answers. */
public class NewsParser {

    /** A page of news: {"list": [...], "pageNum": n, "pageSize": n, "total": n}. */
    public static NewsContentResult parseNewsContent(ResponseBody body) throws IOException {
        return new Gson().fromJson(body.string(), NewsContentResult.class);
    }
}
