/*
 * Mutable holder for the running state of a streamed AI model call: a message string, a type code
 * and the most recent chunk, updated in place through setters. copy() gives a second holder whose
 * later setter calls do not affect the first.
 */
package com.netease.nimlib.sdk.ai.model;

import app.imageload.GlideOptionsFactory;

import app.util3.AppUtils;

import java.io.Serializable;

public class NIMAIModelStreamCallContent implements Serializable {
    private String msg;
    private int type;
    private NIMAIModelStreamCallChunk lastChunk;

    /**
     * Shallow copy: msg and type are copied as values, but both holders reference the same
     * lastChunk object until one of them is given a new chunk through setLastChunk.
     */
    public NIMAIModelStreamCallContent copy() {
        NIMAIModelStreamCallContent content = new NIMAIModelStreamCallContent();
        content.msg = this.msg;
        content.type = this.type;
        content.lastChunk = this.lastChunk;
        return content;

    }

    public NIMAIModelStreamCallChunk getLastChunk() {
        return lastChunk;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public void setLastChunk(NIMAIModelStreamCallChunk lastChunk) {
        this.lastChunk = lastChunk;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(AppUtils.unscramble("NMSmCnAlCnIeaeoattodteIMrl{l"));
        sb.append(AppUtils.unscramble("m***g**s'*="));
        sb.append('\'');
        sb.append(AppUtils.unscramble(",ep=ty "));
        GlideOptionsFactory.appendIntAndText(sb, type, ",tks=halCn u");
        // A null lastChunk is written as the text null, because StringBuilder.append(Object) goes
        // through String.valueOf.
        sb.append(lastChunk);
        sb.append('}');
        return sb.toString();
    }

}
