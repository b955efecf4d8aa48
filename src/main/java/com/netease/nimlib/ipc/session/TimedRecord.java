/*
 * Records a type together with the creation time, a connection flag and a duration taken from
 * ReportTimeUtil. Records and lists of records convert to and from JSON. Reading fills any missing
 * key with a default, so a restored list keeps every entry that is a JSON object.
 */
package com.netease.nimlib.ipc.session;

import app.util3.AppUtils;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.util.ReportTimeUtil;
import com.netease.nimlib.support.CollectionUtils;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 带类型和时间信息的记录
 */

public class TimedRecord implements Serializable {
    private final RecordType2 type;
    private final long timestamp;
    private final boolean connected;
    private final long duration;

    public TimedRecord(RecordType2 type) {
        // A null type becomes RecordType2.DEFAULT, so toJson can always call getValue.
        this.type = type == null ? RecordType2.DEFAULT : type;
        this.timestamp = System.currentTimeMillis();
        this.connected = ReportTimeUtil.isConnected();
        // The duration depends on the connection flag read just before, so these two lines must
        // keep this order.
        this.duration = ReportTimeUtil.getDuration(connected, timestamp);
    }

    /**
     * Used by fromJson to restore stored values instead of sampling the clock and the connection
     * state again.
     */
    private TimedRecord(RecordType2 type, long timestamp, boolean connected, long duration) {
        this.type = type == null ? RecordType2.DEFAULT : type;
        this.timestamp = timestamp;
        this.connected = connected;
        this.duration = duration;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(AppUtils.unscramble("type"), type.getValue());
            json.put(AppUtils.unscramble("lTtceoslpmamai"), timestamp);
            json.put(AppUtils.unscramble("istpN"), connected);
            json.put(AppUtils.unscramble("time"), duration);
        } catch (Throwable e) {
            LogFacade.logTrace(AppUtils.unscramble("NneeBDndEivrMIedta"), AppUtils.unscramble("tnoJroro .ser ") + e);
        }
        return json;
    }

    public static JSONArray toJsonArray(Collection<TimedRecord> records) {
        JSONArray array = new JSONArray();
        // A null or empty collection yields an empty array, and null records are skipped.
        if (CollectionUtils.isEmpty(records)) {
            return array;
        }
        for (TimedRecord record : records) {
            if (record == null) {
                continue;
            }
            JSONObject json = record.toJson();
            array.put(json);
        }
        return array;
    }

    public static TimedRecord fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // Each missing key keeps its default: DEFAULT type, timestamp 0, not connected, duration
        // 0. A type that is not an integer falls back to the default type's value.
        RecordType2 type = RecordType2.DEFAULT;
        if (json.has(AppUtils.unscramble("type"))) {
            int v = json.optInt(AppUtils.unscramble("type"), type.getValue());
            type = RecordType2.fromValue(v);
        }
        long timestamp = 0;
        if (json.has(AppUtils.unscramble("lTtceoslpmamai"))) {
            timestamp = json.optLong(AppUtils.unscramble("lTtceoslpmamai"));
        }
        boolean connected = false;
        if (json.has(AppUtils.unscramble("istpN"))) {
            connected = json.optBoolean(AppUtils.unscramble("istpN"));
        }
        long duration = 0;
        if (json.has(AppUtils.unscramble("time"))) {
            duration = json.optLong(AppUtils.unscramble("time"));
        }
        TimedRecord record = new TimedRecord(type, timestamp, connected, duration);
        return record;
    }

    public static LinkedList<TimedRecord> fromJsonArray(JSONArray array) {
        if (array == null) {
            return new LinkedList<>();
        }
        LinkedList<TimedRecord> records = new LinkedList<>();
        // A null array gives an empty list, and elements that are not JSON objects are skipped.
        for (int i=0; i< array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json == null) {
                continue;
            }
            TimedRecord record = TimedRecord.fromJson(json);
            if (record != null) {
                records.add(record);
            }
        }
        return records;
    }
}
