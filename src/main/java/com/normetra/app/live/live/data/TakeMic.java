/*
 * Describes how a user gets onto a mic: 1 means free and 2 means apply. Gson fills the fields from
 * the "take_mic_way" and "selected" keys. Equality, hashing, the parcel and toString depend only
 * on takeMicWay. getWayName and getWayLabel both branch on the same two values and return an empty
 * result for anything else.
 */
package com.normetra.app.live.live.data;

import android.os.Parcel;
import android.os.Parcelable;

import pay.LongFieldAppender;

import com.google.gson.annotations.SerializedName;
import com.normetra.app.live.R;

import app.util3.AppUtils;
import app.util3.AppResources;

public final class TakeMic extends androidx.databinding.BaseObservable implements Parcelable {

    public static final int $stable = 8;

    @SerializedName("take_mic_way")
    private final int takeMicWay;

    /**
     * Left out of equals, hashCode and writeToParcel. Two instances that differ only here compare
     * equal, and a copy read back from a parcel reports false.
     */
    @SerializedName("selected")
    private boolean isSelect;

    /**
     * The literals 1 and 2 compared in isApply, getWayName and getWayLabel are these values
     * written out directly, so changing a constant does not change those methods.
     */
    public static final int TAKE_MIC_WAY_FREE = 1;
    public static final int TAKE_MIC_WAY_APPLY = 2;

    public static final TakeMicCompanion Companion = new TakeMicCompanion();

    public static final Parcelable.Creator<TakeMic> CREATOR = new TakeMicCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    public TakeMic(int takeMicWay) {
        this.takeMicWay = takeMicWay;
    }

    /**
     * 0 matches neither way, so a default instance is not apply and gets empty name and label
     * strings.
     */
    public TakeMic() {
        this(0);
    }

    public final int getTakeMicWay() {
        return this.takeMicWay;
    }

    public final boolean isApply() {
        return this.takeMicWay == 2;
    }

    /**
     * Gives a fixed identifier for the way. For example, takeMicWay 1 gives the "free" text, 2
     * gives the apply text, and 0 or any other value falls through to the empty string.
     */
    public final String getWayName() {
        int takeMicWay = this.takeMicWay;
        if (takeMicWay == 1) {
            return AppUtils.unscramble("free");
        }
        return takeMicWay == 2 ? AppUtils.unscramble("aplyp") : AppUtils.unscramble("");
    }

    /**
     * Same branching as getWayName, but 1 and 2 return localized strings from app resources, so
     * the label follows the device language while the name does not.
     */
    public final String getWayLabel() {
        int takeMicWay = this.takeMicWay;
        if (takeMicWay == 1) {
            return AppResources.getAppString(R.string.ted);
        }
        return takeMicWay == 2 ? AppResources.getAppString(R.string.tee) : AppUtils.unscramble("");
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("TikWktcee=aai(cMyMa"));
        return LongFieldAppender.appendAndBuild(sb, this.takeMicWay, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TakeMic)) {
            return false;
        }
        TakeMic takeMic = (TakeMic) obj;
        return this.takeMicWay == takeMic.takeMicWay;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.takeMicWay);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes just the one int. The creator reads it back into the int constructor, which
        // leaves isSelect at false.
        parcel.writeInt(this.takeMicWay);
    }

    public static final class TakeMicCompanion {
    }

    public static final class TakeMicCreator implements Creator<TakeMic> {
        @Override
        public final TakeMic createFromParcel(Parcel parcel) {
            return new TakeMic(parcel.readInt());
        }

        @Override
        public final TakeMic[] newArray(int i) {
            return new TakeMic[i];
        }
    }
}
