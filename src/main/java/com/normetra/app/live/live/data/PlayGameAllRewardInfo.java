/*
 * Groups a game's info with its daily and weekly reward progress, which Gson fills from the
 * game_info, daily and weekly JSON keys. In a Parcel the game info goes as a nested Parcelable.
 * Each reward block is written inline after an int flag. createFromParcel must read these three
 * parts back in the same order.
 */
package com.normetra.app.live.live.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.normetra.app.live.lib_commons.model.live.GameInfo;

public final class PlayGameAllRewardInfo implements Parcelable {
    public PlayGameAllRewardInfo(GameInfo gameInfo, PlayGameRewardInfo  gameRewardDailyInfo, PlayGameRewardInfo  gameRewardWeeklyInfo) {
        super();
        this.gameInfo = gameInfo;
        this.gameRewardDailyInfo = gameRewardDailyInfo;
        this.gameRewardWeeklyInfo = gameRewardWeeklyInfo;
    }

    @SerializedName(value = "game_info")
    private final GameInfo gameInfo;
    @SerializedName(value = "daily")
    private final PlayGameRewardInfo gameRewardDailyInfo;
    @SerializedName(value = "weekly")
    private final PlayGameRewardInfo gameRewardWeeklyInfo;

    public static final int $stable = 8;

    public int describeContents() {
        return 0;
    }

    /**
     * Each reward block is preceded by 1 when present and 0 when null. A null block writes only
     * that 0. A present block's fields follow the flag directly, with no class name.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.gameInfo, flags);
        if (this.gameRewardDailyInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.gameRewardDailyInfo.writeToParcel(parcel, flags);
        }

        if (this.gameRewardWeeklyInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.gameRewardWeeklyInfo.writeToParcel(parcel, flags);
        }

    }

    public static final Parcelable.Creator<PlayGameAllRewardInfo> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<PlayGameAllRewardInfo> {
        public PlayGameAllRewardInfo createFromParcel(Parcel parcel) {

            // Arguments evaluate left to right, so the reads run in this order: game info, daily
            // flag and block, then weekly flag and block. A flag of 0 yields null without reading
            // any further data for that block.
            return new PlayGameAllRewardInfo((GameInfo) parcel.readParcelable(PlayGameAllRewardInfo.class.getClassLoader()), (parcel.readInt() == 0 ? null : PlayGameRewardInfo.CREATOR.createFromParcel(parcel)), (parcel.readInt() == 0 ? null : PlayGameRewardInfo.CREATOR.createFromParcel(parcel))
            );
        }

        public PlayGameAllRewardInfo[] newArray(int size) {
            return new PlayGameAllRewardInfo[size];
        }
    }

    public final PlayGameRewardInfo getGameRewardDailyInfo() {
        return this.gameRewardDailyInfo;
    }

    public final PlayGameRewardInfo getGameRewardWeeklyInfo() {
        return this.gameRewardWeeklyInfo;
    }

    public final GameInfo getGameInfo() {
        return this.gameInfo;
    }


}
