/*
 * Immutable streamed-chunk value that carries a messageTime alongside the chunk's own chunkTime,
 * plus text, a type code and an index. All values come from the public constructor and are read by
 * getters. toString writes each field through shared appender helpers.
 */
package com.netease.nimlib.sdk.msg.model;

import app.logging.AppLogger;

import dispatch.FieldAppender;

import app.imageload.GlideOptionsFactory;

import pay.LongFieldAppender;

import app.util3.AppUtils;

import java.io.Serializable;

/**
 * AI分片消息实体类
 */
public class NIMMessageAIStreamChunk implements Serializable {
    private String content;
    private long messageTime;
    private long chunkTime;
    /**
     * The initializer only takes effect for the private constructor, because the public one always
     * overwrites type.
     */
    private int type = 0;
    private int index;

    /**
     * Leaves content null, both times at zero and type at its initializer value.
     */
    private NIMMessageAIStreamChunk() {
    }

    public NIMMessageAIStreamChunk(String content, long messageTime, long chunkTime, int type, int index) {
        this.content = content;
        this.messageTime = messageTime;
        this.chunkTime = chunkTime;
        this.type = type;
        this.index = index;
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

    public long getMessageTime() {
        return messageTime;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("NsAeuotMeakeMICnISn=g{em'hantsrct"));
        AppLogger.appendAll(sb, content, '\'', ",sime Ts=eegma");
        FieldAppender.appendLong(sb, messageTime, ",neu=Thckm i");
        FieldAppender.appendLong(sb, chunkTime, ",ep=ty ");
        GlideOptionsFactory.appendIntAndText(sb, type, ",enid= x");
        // The final helper appends index and the closing '}' and returns the finished string.
        return LongFieldAppender.appendIntAndChar(sb, index, '}');
    }
}
