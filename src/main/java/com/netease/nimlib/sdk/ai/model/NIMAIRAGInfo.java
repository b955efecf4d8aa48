/*
 * Immutable record of six values (name, icon, title, description, a long time and a url), set once
 * by the public constructor and read through getters. toString chains shared appender helpers, one
 * per field, and ends with a closing brace.
 */
package com.netease.nimlib.sdk.ai.model;

import app.logging.AppLogger;

import dispatch.FieldAppender;

import app.util3.AppUtils;

import java.io.Serializable;

import unnamed.ExtractorHelper;

public class NIMAIRAGInfo implements Serializable {
    private String name;
    private String icon;
    private String title;
    private String description;
    private long time;
    private String url;

    /**
     * Gives each string field the result of the same AppUtils.unscramble call instead of the Java
     * default, and sets time to zero.
     */
    private NIMAIRAGInfo() {
        name = AppUtils.unscramble("");
        icon = AppUtils.unscramble("");
        title = AppUtils.unscramble("");
        description = AppUtils.unscramble("");
        time = 0;
        url = AppUtils.unscramble("");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("NRfmMIaAo'nInGA{=Ie"));
        AppLogger.appendAll(sb, name, '\'', ",ncio' =");
        AppLogger.appendAll(sb, icon, '\'', ",lt'= tei");
        AppLogger.appendAll(sb, title, '\'', ",ci i=r'tsepndo");
        AppLogger.appendAll(sb, description, '\'', ",em=ti ");
        FieldAppender.appendLong(sb, time, ",=l'ur ");
        // The last helper appends url followed by the closing text and returns the built string,
        // so no separate toString() call is needed.
        return ExtractorHelper.appendAndFinish(sb, url, "'}");
    }


    /**
     * Stores the arguments exactly as given; there are no null or range checks on any of them.
     */
    public NIMAIRAGInfo(String name, String icon, String title, String description, long time, String url) {
        this.name = name;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.time = time;
        this.url = url;
    }


    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

}
