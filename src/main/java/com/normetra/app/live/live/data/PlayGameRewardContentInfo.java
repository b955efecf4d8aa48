/*
 * Describes one reward item: id, type, name, image address, amount and number of effective days,
 * filled by Gson from JSON. Only the amount and effective days can change after construction, and
 * copy() gives a new object to change them on. It travels in a Parcel either through CREATOR or
 * written inline by PlayGameRewardBoxInfo, which calls writeToParcel directly.
 */
package com.normetra.app.live.live.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.util3.AppUtils;

public final class PlayGameRewardContentInfo implements Parcelable {


    @SerializedName(value = "id")
    private final String itemId;
    @SerializedName(value = "type")
    private final String itemType;
    @SerializedName(value = "name")
    private final String itemName;
    @SerializedName(value = "effective_day")
    private int effectiveDay;
    @SerializedName(value = "img")
    private final String itemDisplayUrl;
    @SerializedName(value = "amount")
    private int itemAmount;

    /**
     * The two ints come first in the parameter list, unlike the field and Parcel order, so callers
     * must pass effectiveDay, then itemAmount, then the four strings.
     */
    public PlayGameRewardContentInfo(int effectiveDay, int itemAmount, String itemId, String itemType, String itemName, String itemDisplayUrl) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.itemName = itemName;
        this.effectiveDay = effectiveDay;
        this.itemDisplayUrl = itemDisplayUrl;
        this.itemAmount = itemAmount;
    }

    public static final int $stable = 8;

    /**
     * Both numbers start at 0, and every string field gets the AppUtils.unscramble("") result.
     */
    public PlayGameRewardContentInfo() {
        this(0, 0, AppUtils.unscramble(""), AppUtils.unscramble(""), AppUtils.unscramble(""), AppUtils.unscramble(""));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, with the two ints among the strings;
     * createFromParcel reads them in this same order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.itemId);
        parcel.writeString(this.itemType);
        parcel.writeString(this.itemName);
        parcel.writeInt(this.effectiveDay);
        parcel.writeString(this.itemDisplayUrl);
        parcel.writeInt(this.itemAmount);
    }

    public static final Parcelable.Creator<PlayGameRewardContentInfo> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<PlayGameRewardContentInfo> {
        public PlayGameRewardContentInfo createFromParcel(Parcel parcel) {

            // Reads into locals first because the Parcel order differs from the constructor's
            // argument order; passing the reads inline would put values into the wrong fields.
            String itemId = parcel.readString();
            String itemType = parcel.readString();
            String itemName = parcel.readString();
            int effectiveDay = parcel.readInt();
            String itemDisplayUrl = parcel.readString();
            int itemAmount = parcel.readInt();
            return new PlayGameRewardContentInfo(effectiveDay,
                    itemAmount,
                    itemId,
                    itemType,
                    itemName,
                    itemDisplayUrl);
        }

        public PlayGameRewardContentInfo[] newArray(int size) {
            return new PlayGameRewardContentInfo[size];
        }
    }


    /** A copy whose amount and days change apart from this item's. */
    public final PlayGameRewardContentInfo copy() {
        // The copy shares the same String objects; those fields are final and Strings are
        // immutable, so only amount and days can differ between the two.
        return new PlayGameRewardContentInfo(effectiveDay, itemAmount, itemId, itemType, itemName, itemDisplayUrl);
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final int getItemAmount() {
        return this.itemAmount;
    }



    public final String getItemDisplayUrl() {
        return this.itemDisplayUrl;
    }

    public final String getItemType() {
        return this.itemType;
    }
    public final void setEffectiveDay(int effectiveDay) {
        this.effectiveDay = effectiveDay;
    }

    public final void setItemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }

    public final int getEffectiveDay() {
        return this.effectiveDay;
    }

}
