/*
 * Wraps a single authorization status read by Gson from "authorize_status" and makes it
 * parcelable. equals, hashCode, toString and the parcel all use that one int, so two instances
 * with the same status are interchangeable. The no-argument constructor gives status 0.
 */
package com.normetra.app.live.live.liveroom.data;

import android.os.Parcel;
import android.os.Parcelable;

import pay.LongFieldAppender;

import com.google.gson.annotations.SerializedName;

import app.util3.AppUtils;

public final class CaptureConf implements Parcelable {
    public static final int $stable = 0;

    @SerializedName("authorize_status")
    private final int authorizeStatus;

    public CaptureConf(int authorizeStatus) {
        this.authorizeStatus = authorizeStatus;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Checking the type with instanceof also covers null, since a null obj fails the test and
        // returns false.
        return (obj instanceof CaptureConf) && this.authorizeStatus == ((CaptureConf) obj).authorizeStatus;
    }

    public final int getAuthorizeStatus() {
        return this.authorizeStatus;
    }

    @Override
    public final int hashCode() {
        // Matches equals: both depend only on authorizeStatus, so equal instances always hash
        // alike.
        return Integer.hashCode(this.authorizeStatus);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("Crfheutnotaortets(SCauupaz=i"));
        return LongFieldAppender.appendAndBuild(sb, this.authorizeStatus, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.authorizeStatus);
    }

    public CaptureConf() {
        this(0);
    }

    public static final class CaptureConfCreator implements Creator<CaptureConf> {
        @Override
        public final CaptureConf createFromParcel(Parcel parcel) {
            // Reads the single int that writeToParcel wrote. This is the only field, so no
            // ordering needs to be kept in step.
            return new CaptureConf(parcel.readInt());
        }

        @Override
        public final CaptureConf[] newArray(int i) {
            return new CaptureConf[i];
        }
    }

    public static final Parcelable.Creator<CaptureConf> CREATOR = new CaptureConfCreator();
}
