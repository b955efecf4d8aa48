/*
 * Immutable holder for three long time values (a total duration, a countdown and a start value)
 * that can be passed between Android components as a Parcelable. The Creator rebuilds an instance
 * by reading the longs in the order writeToParcel wrote them, which is also the constructor's
 * parameter order, so those three places must change together. equals and hashCode cover all three
 * fields, and toString joins them with labels through helper appenders.
 */
package com.normetra.app.live.data.model.melrara;

import output.StringFieldPrinter;

import collections.MapAppender;

import adv.LongHasher;

import android.os.Parcel;
import android.os.Parcelable;

import app.util3.AppUtils;

public final class MelraRaTimeInfo implements Parcelable {
    private final long startAt;
    private final long totalDurationSec;
    private final long countdownSec;

    public static final Parcelable.Creator<MelraRaTimeInfo> CREATOR = new Creator();

    /**
     * Parameter order here, not field declaration order, defines the parcel layout: total duration
     * first, then countdown, then startAt.
     */
    public MelraRaTimeInfo(long totalDurationSec, long countdownSec, long startAt) {
        this.totalDurationSec = totalDurationSec;
        this.countdownSec = countdownSec;
        this.startAt = startAt;
    }

    public MelraRaTimeInfo() {
        this(0L, 0L, 0L);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof MelraRaTimeInfo))
            return false;
        MelraRaTimeInfo melraRaTimeInfo = (MelraRaTimeInfo) o;
        if (!(totalDurationSec == melraRaTimeInfo.totalDurationSec))
            return false;
        if (!(countdownSec == melraRaTimeInfo.countdownSec))
            return false;
        return startAt == melraRaTimeInfo.startAt;
    }

    @Override
    public int hashCode() {
        // Seeds with the first field's hash times 31, folds in countdownSec through LongHasher,
        // then adds startAt's hash, so all three fields that equals compares feed the result.
        int _hash = Long.hashCode(totalDurationSec) * 31;
        _hash = LongHasher.hash(countdownSec, _hash, 31);
        return Long.hashCode(startAt) + _hash;
    }

    public final long getCountdownSec() {
        return countdownSec;
    }

    public String toString() {
        StringBuilder _sb = new StringBuilder();
        _sb.append(AppUtils.unscramble("PeItDicMntaeTouSiooka=fn(ctrielm"));
        StringFieldPrinter.appendString(_sb, totalDurationSec, ",nn dct=wuooecS");
        StringFieldPrinter.appendString(_sb, countdownSec, ",r Aatt=st");
        return MapAppender.appendLast(_sb, startAt, ')');
    }

    public final long getTotalDurationSec() {
        return totalDurationSec;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeLong(totalDurationSec);
        parcel.writeLong(countdownSec);
        parcel.writeLong(startAt);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the three reads line up with the
            // constructor parameters in the order writeToParcel wrote them.
            return new MelraRaTimeInfo(parcel.readLong(), parcel.readLong(), parcel.readLong());
        }

        @Override
        public Object[] newArray(int count) {
            return new MelraRaTimeInfo[count];
        }
    }
}
