/*
 * Immutable value for one piece of streamed AI model output: text, chunk time, a type code and an
 * index. It is filled only by the public constructor and read through getters, and toString
 * renders the fields through shared appender helpers.
 */
package com.netease.nimlib.sdk.ai.model;

import app.logging.AppLogger;

import dispatch.FieldAppender;

import app.imageload.GlideOptionsFactory;

import pay.LongFieldAppender;

import app.util3.AppUtils;

import java.io.Serializable;

public class NIMAIModelStreamCallChunk implements Serializable {
    private String content;
    private long chunkTime;
    private int type;
    private int index;

    public NIMAIModelStreamCallChunk(String content, long chunkTime, int type, int index) {
        this.content = content;
        this.chunkTime = chunkTime;
        this.type = type;
        this.index = index;
    }

    /**
     * Leaves content null and the numeric fields at zero.
     */
    private NIMAIModelStreamCallChunk() {
    }

    public long getChunkTime() {
        return chunkTime;
    }

    public String getContent() {
        return content;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(AppUtils.unscramble("NMSmC{orlkdauICItneAhlMlae"));
        sb.append(AppUtils.unscramble("cnn'=oett"));
        // Each helper call is passed one field value together with a fixed text fragment; the
        // final call appends index and the closing '}' and returns the finished string.
        AppLogger.appendAll(sb, content, '\'', ",neu=Thckm i");
        FieldAppender.appendLong(sb, chunkTime, ",ep=ty ");
        GlideOptionsFactory.appendIntAndText(sb, type, ",enid= x");
        return LongFieldAppender.appendIntAndChar(sb, index, '}');
    }
}
