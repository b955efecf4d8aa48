/*
 * Holds two time values, a total duration and a countdown, both in seconds according to the JSON
 * names. It is an immutable value that Gson fills from JSON and Android passes in a Parcel.
 * Equality and hash depend only on these two ints.
 */
package com.normetra.app.live.live.data;

import android.os.Parcel;
import android.os.Parcelable;

import pay.LongFieldAppender;

import com.google.gson.annotations.SerializedName;

import app.imageload.FieldPrinter;

import app.util3.AppUtils;

public final class MelraRaTimeInfo implements Parcelable {

    public static final int $stable = 0;

    public MelraRaTimeInfo() {
        this(0, 0);
    }

    @SerializedName(value = "total_duration_sec")
    private final int totalDurationSec;

    @SerializedName(value = "countdown_sec")
    private final int countdownSec;

    public MelraRaTimeInfo(int i, int i2) {
        this.totalDurationSec = i;
        this.countdownSec = i2;
    }

    public final int getTotalDurationSec() {
        return this.totalDurationSec;
    }

    public final int getCountdownSec() {
        return this.countdownSec;
    }

    /**
     * Builds the text by appending a fixed label and each field through helper appenders; the
     * countdown comes last, followed by ')'.
     */
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("PeItDicMntaeTouSiooka=fn(ctrielm"));
        FieldPrinter.appendIntAndText(sb, this.totalDurationSec, ",nn dct=wuooecS");

        return LongFieldAppender.appendIntAndChar(sb, this.countdownSec, ')');
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MelraRaTimeInfo)) {
            return false;
        }
        MelraRaTimeInfo info = (MelraRaTimeInfo) other;
        return this.totalDurationSec == info.totalDurationSec && this.countdownSec == info.countdownSec;
    }

    /**
     * Integer.hashCode returns the value itself, so (60, 10) hashes to 60 * 31 + 10 = 1870, and
     * equal objects get equal hashes.
     */
    public int hashCode() {
        return (Integer.hashCode(this.totalDurationSec) * 31) + Integer.hashCode(this.countdownSec);
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(totalDurationSec);
        parcel.writeInt(countdownSec);
    }

    public static final Parcelable.Creator<MelraRaTimeInfo> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<MelraRaTimeInfo> {
        public MelraRaTimeInfo createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first int read becomes
            // totalDurationSec, which matches the order writeToParcel wrote.
            return new MelraRaTimeInfo(parcel.readInt(), parcel.readInt());
        }

        public MelraRaTimeInfo[] newArray(int i) {
            return new MelraRaTimeInfo[i];
        }
    }

}
