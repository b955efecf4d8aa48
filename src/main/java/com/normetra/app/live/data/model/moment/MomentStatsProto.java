/*
 * Parcelable set of five long counters for views, comments, likes, favorites and shares, with
 * value equality over all five. The constructor, writeToParcel and createFromParcel all use the
 * same order, views through shares, which is what lets the Creator pass five consecutive readLong
 * calls straight to the constructor. Reordering any one of the three breaks round-tripping without
 * an error, since every slot is a long.
 */
package com.normetra.app.live.data.model.moment;

import fields.FieldAppender;

import collections.MapAppender;

import adv.LongHasher;

import android.os.Parcel;
import android.os.Parcelable;

import app.util3.AppUtils;

public final class MomentStatsProto implements Parcelable {
    private long views;
    private long comments;
    private long likes;
    private long favorites;
    private long shares;

    public static final Parcelable.Creator<MomentStatsProto> CREATOR = new Creator();

    public MomentStatsProto(long views, long comments, long likes, long favorites, long shares) {
        this.views = views;
        this.comments = comments;
        this.likes = likes;
        this.favorites = favorites;
        this.shares = shares;
    }

    public MomentStatsProto() {
        this(0L, 0L, 0L, 0L, 0L);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof MomentStatsProto))
            return false;
        MomentStatsProto momentStatsProto = (MomentStatsProto) o;
        if (!(views == momentStatsProto.views))
            return false;
        if (!(comments == momentStatsProto.comments))
            return false;
        if (!(likes == momentStatsProto.likes))
            return false;
        if (!(favorites == momentStatsProto.favorites))
            return false;
        return shares == momentStatsProto.shares;
    }

    @Override
    public int hashCode() {
        // Hash starts from views times 31, then comments, likes and favorites are each folded in
        // through LongHasher with multiplier 31, and shares' hash is added last without a further
        // multiply.
        int _hash = Long.hashCode(views) * 31;
        _hash = LongHasher.hash(comments, _hash, 31);
        _hash = LongHasher.hash(likes, _hash, 31);
        _hash = LongHasher.hash(favorites, _hash, 31);
        return Long.hashCode(shares) + _hash;
    }

    /**
     * Builds the text in steps: a prefix from AppUtils.unscramble, one FieldAppender call per
     * leading field, and MapAppender closes with the last field and ')'.
     */
    public String toString() {
        StringBuilder _sb = new StringBuilder();
        _sb.append(AppUtils.unscramble("Mtsowet(=ttoPeasoSnrimv"));
        FieldAppender.appendLong(_sb, views, ",m=ecst mno");
        FieldAppender.appendLong(_sb, comments, ",eilk= s");
        FieldAppender.appendLong(_sb, likes, ",osv=iafre t");
        FieldAppender.appendLong(_sb, favorites, ",rs=s aeh");
        return MapAppender.appendLast(_sb, shares, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeLong(views);
        parcel.writeLong(comments);
        parcel.writeLong(likes);
        parcel.writeLong(favorites);
        parcel.writeLong(shares);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Reads run left to right, matching the write order in writeToParcel; a swap here
            // would silently exchange two counters.
            return new MomentStatsProto(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong());
        }

        @Override
        public Object[] newArray(int count) {
            return new MomentStatsProto[count];
        }
    }
}
