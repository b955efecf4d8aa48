/*
 * Holds an immutable, serializable pair: a server timestamp and the delay measured for it, with a
 * JSON round trip that is used when an estimate is stored.
 */
package com.netease.nimlib.timesync;

import static app.util3.AppUtils.decode;

import dispatch.FieldAppender;

import collections.MapAppender;

import com.netease.nimlib.log.facade.LogFacade;

import java.io.Serializable;

import org.json.JSONObject;

public class SyncTimestamps implements Serializable {

    private final long timestamp;
    private final long delay;

    public SyncTimestamps(long timestamp, long delay) {
        this.timestamp = timestamp;
        this.delay = delay;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getDelay() {
        return delay;
    }

    public JSONObject toJson() {
        try {
            JSONObject obj = new JSONObject();
            // Both values are written as longs under fixed keys, which fromJson reads back with
            // getLong.
            obj.put(decode("JKINT_E_YMOES"), timestamp);
            obj.put(decode("JKT_TYNOERS_"), delay);
            return obj;
        } catch (Exception e) {
            LogFacade.logVerbose(decode("NmmipsTpeatt"),
                    String.format(decode("tnen%op%Jcs os xosEi t"), this, e), e);
            return null;
        }
    }

    /**
     * A parse failure or a missing key makes getLong throw; the catch turns that into a null
     * result instead of a partial object.
     */
    public static SyncTimestamps fromJson(String jsonStr) {
        try {
            JSONObject obj = new JSONObject(jsonStr);
            long timestamp = obj.getLong(decode("JKINT_E_YMOES"));
            long delay = obj.getLong(decode("JKT_TYNOERS_"));
            return new SyncTimestamps(timestamp, delay);
        } catch (Exception e) {
            LogFacade.logVerbose(decode("NmmipsTpeatt"),
                    String.format(decode("fsxisoe JprE%cmnoo tn"), e), e);
            return null;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decode("NmmmTaeetiitpts{=p"));
        FieldAppender.append(builder, timestamp, ",= ttr");
        return MapAppender.appendAndFinish(builder, delay, '}');
    }
}
