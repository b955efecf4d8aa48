/*
 * Immutable Parcelable wrapping one int per-minute value. It travels in a Parcel as a single int,
 * so writeToParcel and the Creator each touch exactly one slot, and equality and hashing depend
 * only on that int.
 */
package com.normetra.app.live.data.model.privat;

import android.os.Parcel;
import android.os.Parcelable;

import pay.LongFieldAppender;

import app.util3.AppUtils;

public final class PrivateRoomSpecieSetting implements Parcelable {
    private final int speciePerMin;

    public static final Parcelable.Creator<PrivateRoomSpecieSetting> CREATOR = new Creator();

    public final int getSpeciePerMin() {
        return speciePerMin;
    }

    public PrivateRoomSpecieSetting(int speciePerMin) {
        this.speciePerMin = speciePerMin;
    }

    public PrivateRoomSpecieSetting() {
        this(0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof PrivateRoomSpecieSetting))
            return false;
        PrivateRoomSpecieSetting privateRoomSpecieSetting = (PrivateRoomSpecieSetting) o;
        return speciePerMin == privateRoomSpecieSetting.speciePerMin;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the int itself, so two instances holding 12 both hash to 12 and
        // compare equal.
        return Integer.hashCode(speciePerMin);
    }

    public String toString() {
        // Single expression: the unscrambled prefix goes into a fresh StringBuilder, then
        // LongFieldAppender.appendLast receives that builder, the value and ')' and its String is
        // returned.
        return LongFieldAppender.appendLast(new StringBuilder().append(AppUtils.unscramble("PtmitseivoencMaptenRSp=Sgreie(oeiePicr")), speciePerMin, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeInt(speciePerMin);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new PrivateRoomSpecieSetting(parcel.readInt());
        }

        @Override
        public Object[] newArray(int count) {
            return new PrivateRoomSpecieSetting[count];
        }
    }
}
