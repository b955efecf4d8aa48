/*
 * Holds a timestamp, an enabled flag and a delay that computeDelay derives from the timestamp, and
 * carries them across Android parcels and Java serialization. Parcel fields are written and read
 * in the same order: timestamp, then enabled as one byte, then delay.
 */
package com.netease.nimlib.app.info;

import fields.FieldAppender;

import collections.MapAppender;

import android.os.Parcel;
import android.os.Parcelable;

import app.util3.AppUtils;

import com.netease.nimlib.report.time.ReportTimeUtil;

import java.io.Serializable;
import java.util.Objects;

/**
 * 时间戳快照
 */

public class TimeSnapshot implements Parcelable,Serializable {

    private final boolean enabled;
    private final long timestamp;
    private long delay;

    public TimeSnapshot(long timestamp, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
    }

    /**
     * Copies only timestamp and enabled, so delay starts at 0. A copy equals its source only until
     * computeDelay gives the source a non-zero delay.
     */
    public TimeSnapshot(TimeSnapshot timeSnapshot) {
        this.timestamp = timeSnapshot.timestamp;
        this.enabled = timeSnapshot.enabled;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. Swapping two reads would
     * shift every later value.
     */
    public TimeSnapshot(Parcel in) {
        timestamp = in.readLong();
        enabled = in.readByte() != 0;
        delay = in.readLong();
    }

    public static final Creator<TimeSnapshot> CREATOR = new Creator<TimeSnapshot>() {
        @Override
        public TimeSnapshot createFromParcel(Parcel in) {
            return new TimeSnapshot(in);
        }

        @Override
        public TimeSnapshot[] newArray(int size) {
            return new TimeSnapshot[size];
        }
    };

    public boolean getEnabled() {
        return enabled;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getDelay() {
        return delay;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimeSnapshot that = (TimeSnapshot) o;
        // Delay takes part in equality, so two snapshots of the same moment stop being equal once
        // computeDelay gives one of them a different delay.
        return timestamp == that.timestamp &&
                enabled == that.enabled &&
                delay == that.delay;
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp,enabled,delay);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("Arknoipau{eeoepgfFdmr=ncBITol"));
        FieldAppender.appendLong(builder, timestamp, ",enour=ordfg ");
        FieldAppender.appendBoolean(builder, enabled, ",em=ti ");
        return MapAppender.appendLongAndClose(builder, delay, '}');
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timestamp);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeLong(delay);
    }

    /**
     * Overwrites delay with the value ReportTimeUtil computes for this timestamp, and the flag
     * chooses whether transport delay is counted. Calling it again replaces the previous delay.
     */
    public void computeDelay(boolean includeTransportDelay){
        delay = ReportTimeUtil.calculateDelay(includeTransportDelay,timestamp);
    }
}
