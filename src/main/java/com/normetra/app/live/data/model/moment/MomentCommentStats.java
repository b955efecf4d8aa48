/*
 * Parcelable pair of long counters, replies and likes, compared, hashed and printed over both
 * fields. writeToParcel stores replies before likes and the Creator reads them back in that order
 * straight into the constructor, whose first parameter is replies, so the write order, read order
 * and constructor signature must stay aligned.
 */
package com.normetra.app.live.data.model.moment;

import fields.FieldAppender;

import collections.MapAppender;

import android.os.Parcel;
import android.os.Parcelable;

import app.util3.AppUtils;

public final class MomentCommentStats implements Parcelable {
    private long likes;
    private long replies;

    public static final Parcelable.Creator<MomentCommentStats> CREATOR = new Creator();

    /**
     * The constructor takes replies first even though likes is declared first; the parcel layout
     * relies on this parameter order.
     */
    public MomentCommentStats(long replies, long likes) {
        this.replies = replies;
        this.likes = likes;
    }

    public MomentCommentStats() {
        this(0L, 0L);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof MomentCommentStats))
            return false;
        MomentCommentStats momentCommentStats = (MomentCommentStats) o;
        if (replies != momentCommentStats.replies)
            return false;
        return likes == momentCommentStats.likes;
    }

    @Override
    public int hashCode() {
        // Long.hashCode of a small non-negative value is the value itself, so replies 2 and likes
        // 5 give 2*31 + 5 = 67.
        int _hash = Long.hashCode(replies) * 31;
        return Long.hashCode(likes) + _hash;
    }

    public String toString() {
        StringBuilder _sb = new StringBuilder();
        _sb.append(AppUtils.unscramble("MteaesnnsietrompCtm(m=eotlS"));
        FieldAppender.appendLong(_sb, replies, ",eilk= s");
        return MapAppender.appendLast(_sb, likes, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeLong(replies);
        parcel.writeLong(likes);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new MomentCommentStats(parcel.readLong(), parcel.readLong());
        }

        @Override
        public Object[] newArray(int count) {
            return new MomentCommentStats[count];
        }
    }
}
