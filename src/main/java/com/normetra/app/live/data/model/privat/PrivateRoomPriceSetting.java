/*
 * Immutable Parcelable holding three int pricing values: a base minute count, a base price and a
 * per-minute price. Instances are written to a Parcel as three ints in constructor parameter order
 * and rebuilt by the Creator reading them in the same order. equals and hashCode cover all three
 * fields, and the no-argument constructor yields all zeros. No arithmetic over the values happens
 * here; callers read them through the getters.
 */
package com.normetra.app.live.data.model.privat;

import android.os.Parcel;
import android.os.Parcelable;

import pay.LongFieldAppender;

import app.util3.AppUtils;

import app.imageload.GlideOptionsFactory;

public final class PrivateRoomPriceSetting implements Parcelable {
    private final int baseMinute;
    private final int basePrice;
    private final int pricePerMin;

    public static final Parcelable.Creator<PrivateRoomPriceSetting> CREATOR = new Creator();

    /**
     * Parameter order matches writeToParcel and createFromParcel; changing it requires changing
     * both of them too.
     */
    public PrivateRoomPriceSetting(int baseMinute, int basePrice, int pricePerMin) {
        this.baseMinute = baseMinute;
        this.basePrice = basePrice;
        this.pricePerMin = pricePerMin;
    }

    public final int getPricePerMin() {
        return pricePerMin;
    }

    public final int getBaseMinute() {
        return baseMinute;
    }

    public final int getBasePrice() {
        return basePrice;
    }

    public PrivateRoomPriceSetting() {
        this(0, 0, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof PrivateRoomPriceSetting))
            return false;
        PrivateRoomPriceSetting privateRoomPriceSetting = (PrivateRoomPriceSetting) o;
        if (!(baseMinute == privateRoomPriceSetting.baseMinute))
            return false;
        if (!(basePrice == privateRoomPriceSetting.basePrice))
            return false;
        return pricePerMin == privateRoomPriceSetting.pricePerMin;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the seed is baseMinute*31, for example
        // 10*31 = 310, before HashCombiner folds in basePrice and pricePerMin's hash is added.
        int _hash = Integer.hashCode(baseMinute) * 31;
        _hash = hashhelper.HashCombiner.combine(basePrice, _hash, 31);
        return Integer.hashCode(pricePerMin) + _hash;
    }

    public String toString() {
        StringBuilder _sb = new StringBuilder();
        _sb.append(AppUtils.unscramble("PtmeianrRitstarnMiPguoteceoieevSb=("));
        GlideOptionsFactory.appendIntAndText(_sb, baseMinute, ",ees=rabPc i");
        GlideOptionsFactory.appendIntAndText(_sb, basePrice, ",cMpe ri=nrPie");
        return LongFieldAppender.appendLast(_sb, pricePerMin, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeInt(baseMinute);
        parcel.writeInt(basePrice);
        parcel.writeInt(pricePerMin);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Three readInt calls, evaluated left to right, map back to baseMinute, basePrice and
            // pricePerMin in write order.
            return new PrivateRoomPriceSetting(parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int count) {
            return new PrivateRoomPriceSetting[count];
        }
    }
}
