/*
 * Parcelable coupon record whose fields are final except localValidTs. writeToParcel writes the
 * eleven constructor values in constructor order, and the nested creator reads them back in the
 * same order into the full constructor, so the two sequences must stay aligned. localValidTs is
 * set only through setValidTs and is not parceled.
 */
package com.normetra.app.live.repository.repo.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import app.util3.AppUtils;

import okio.ByteString;

public final class CouponInfo implements Parcelable {

    private final String couponId;
    private final String couponName;
    private final String couponDescription;
    private final int validSeconds;
    private final String countryCode;
    private final String amount;
    private final String currency;
    private final String currencySymbol;
    private final okio.ByteString unknownFields;
    private final long createTime;
    private final long expireTime;

    /**
     * Not written to the parcel, so a copy rebuilt by createFromParcel starts at 0 until
     * setValidTs is called.
     */
    public long localValidTs;

    public CouponInfo(String couponId, String couponName, String couponDescription, int validSeconds, String countryCode, String amount, String currency, String currencySymbol, ByteString unknownFields, long createTime, long expireTime) {
        this.couponId = couponId;
        this.couponName = couponName;
        this.couponDescription = couponDescription;
        this.validSeconds = validSeconds;
        this.countryCode = countryCode;
        this.amount = amount;
        this.currency = currency;
        this.currencySymbol = currencySymbol;
        this.unknownFields = unknownFields;
        this.createTime = createTime;
        this.expireTime = expireTime;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final int getValidSeconds() {
        return validSeconds;
    }


    public final long getExpireTime() {
        return expireTime;
    }

    public final String getCouponId() {
        return couponId;
    }

    public final long getValidTs() {
        return localValidTs;
    }

    public final String getCouponName() {
        return couponName;
    }

    public final void setValidTs(long ts) {
        this.localValidTs = ts;
    }
    public final String getAmount() {
        return amount;
    }

    public final String getCurrencySymbol() {
        return currencySymbol;
    }

    public final String getDisplayAmount() {
        // Joins symbol and amount with no space, so symbol $ and amount 9.99 give $9.99; a null
        // symbol yields the text null before the amount.
        return this.currencySymbol + amount;
    }
    public CouponInfo() {
        // Takes every string from AppUtils.unscramble and sets validSeconds and both times to 0
        // and unknownFields to ByteString.EMPTY.
        this(AppUtils.unscramble(""), AppUtils.unscramble(""), AppUtils.unscramble(""), 0, AppUtils.unscramble(""), AppUtils.unscramble(""), AppUtils.unscramble(""), AppUtils.unscramble(""), ByteString.EMPTY, 0, 0);
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponId);
        dest.writeString(this.couponName);
        dest.writeString(this.couponDescription);
        dest.writeInt(this.validSeconds);
        dest.writeString(this.countryCode);
        dest.writeString(this.amount);
        dest.writeString(this.currency);
        dest.writeString(this.currencySymbol);
        // okio ByteString is Serializable, so it is written as a serialized object and cast back
        // to ByteString on read.
        dest.writeSerializable(this.unknownFields);
        dest.writeLong(this.createTime);
        dest.writeLong(this.expireTime);
    }

    public static final Creator<CouponInfo> CREATOR = new CouponInfoCreator();

    public static final class CouponInfoCreator implements Creator<CouponInfo> {
        @Override
        public final CouponInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each read takes the next value in write
            // order: three strings, an int, four strings, the serializable, then two longs.
            return new CouponInfo(in.readString(), in.readString(), in.readString(), in.readInt(), in.readString(),
                    in.readString(), in.readString(), in.readString(), (ByteString) in.readSerializable(),
                    in.readLong(), in.readLong());
        }

        @Override
        public final CouponInfo[] newArray(int size) {
            // Creates an array of the requested size with every element null.
            return new CouponInfo[size];
        }
    }
}
