package com.dravator.basic.dao.model.response.config;

/** Colours of the service list (AppTheme style "serve"). */
public class ServeFont {
    private String listLeftLine;

    public String getListLeftLine() {
        return listLeftLine;
    }
}
