/*
 * Describes one experiment entry: an enabled flag, a name, a key and an integer value split out of
 * a slot string, and start, end and size integers set through setters. parseKeyValue is the only
 * place key and value are assigned, so they stay null and 0 until it runs. toString renders all
 * seven fields through helper appenders.
 */
package com.netease.nimlib.abtest.config;

import logging.GiftResource;

import dispatch.FieldAppender;

import app.imageload.GlideOptionsFactory;

import pay.LongFieldAppender;

import com.netease.nimlib.log.facade.LogFacade;

import com.netease.nimlib.support.IntParser;

import app.util3.AppUtils;

/**
 * 实验组信息
 */
public class ExperimentInfo {

    private boolean enabled = false; // true: 开启实验 false：不开启实验
    private String name;    // 实验的名称
    private String key;
    private int value;
    private int start;      // 命中起始
    private int end;        // 命中结束
    private int size;       // 命中占比

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getSize() {
        return size;
    }

    public void parseKeyValue(String slotKey) {
        try {
            int pos;  //数据格式为 [key]:value 或 key:value，分为实验key名称和命中的值
            // A leading '[' makes the key run through the first ']', brackets included; otherwise
            // the key ends before the first ':'. "[ab]:3" gives pos 4, key "[ab]" and value parsed
            // from "3"; "ab:3" gives pos 2, key "ab" and again "3".
            if (slotKey.charAt(0) == '[') {
                pos = slotKey.indexOf(']') + 1;
            } else {
                pos = slotKey.indexOf(':');
            }

            // The whole string becomes the key, with value untouched, when pos is -1 (an
            // unbracketed string with no ':') or equals the length (as in "[ab]"); a '[' with no
            // ']' gives pos 0 and an empty key.
            if (pos >= 0 && pos  < slotKey.length()) {
                this.key = slotKey.substring(0, pos);
                this.value = IntParser.parseInt(slotKey.substring(pos + 1));
            } else {
                this.key = slotKey;
            }
        } catch (Throwable e) {
            // An empty or null slotKey throws at charAt, and such failures are only logged.
            LogFacade.logVerbose(AppUtils.unscramble("AlhiectRialaRBebya"), AppUtils.unscramble("ttesa ered vtAsAiinsdieerlded= dnntlls,s") + slotKey, e);
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("Alhis=Rb{nelpatBaeieOiRcya"));
        FieldAppender.appendBoolean(sb, enabled, ",g=n'oipHt s");
        GiftResource.appendString(sb, name, '\'', ",nstH ol'=ette");
        GiftResource.appendString(sb, key, '\'', ",nreol=Pttte ");
        GlideOptionsFactory.appendInt(sb, value, ",ok hnC=ctueiaM");
        GlideOptionsFactory.appendInt(sb, start, ",gOpm en=tiiuT");
        GlideOptionsFactory.appendInt(sb, end, ",nm=eOeeltiTutt ");
        return LongFieldAppender.appendIntAndBuild(sb, size, '}');
    }
}
