/*
 * Holds one reward track's progress, current and total, and its list of task boxes, which Gson
 * fills from cur_progress, total_progress and task_list. PlayGameAllRewardInfo writes it inline
 * inside its own parcel data, so writeToParcel and createFromParcel here also define part of that
 * outer layout. The box list uses a presence flag, a count and then each box inline, the same
 * scheme as PlayGameRewardBoxInfo's reward list.
 */
package com.normetra.app.live.live.data;

import app.device.ParcelListReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PlayGameRewardInfo implements Parcelable {
    public static final int $stable = 8;

    public int describeContents() {
        return 0;
    }

    /**
     * For three boxes this writes current progress, total progress, 1, 3 and then each box's
     * fields in list order; a null list writes just 0 after the two progress values.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.curProgressValue);
        parcel.writeInt(this.totalProgressValue);
        List<PlayGameRewardBoxInfo> list = this.rewardBoxList;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            int index = 0;
            int size = list.size();
            parcel.writeInt(size);

            while (index != size) {
                list.get(index).writeToParcel(parcel, flags);
                index++;
            }
        }

    }

    public static final Parcelable.Creator<PlayGameRewardInfo> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<PlayGameRewardInfo> {
        public PlayGameRewardInfo createFromParcel(Parcel parcel) {

            int curProgressValue = parcel.readInt();
            int totalProgressValue = parcel.readInt();
            ArrayList rewardBoxList;
            // A 0 flag gives a null list, and a flag of 1 with a count of 0 gives an empty one, so
            // null and empty stay apart after the round trip.
            if (parcel.readInt() == 0) {
                rewardBoxList = null;
            } else {
                int size = parcel.readInt();
                ArrayList list = new ArrayList(size);

                // readItem adds one item to the list and returns the next index
                int index = 0;
                while (index != size) {
                    index = ParcelListReader.readItem(PlayGameRewardBoxInfo.CREATOR, parcel, list, index, 1);
                }

                rewardBoxList = list;
            }

            return new PlayGameRewardInfo(curProgressValue, totalProgressValue, rewardBoxList
            );
        }

        public PlayGameRewardInfo[] newArray(int size) {
            return new PlayGameRewardInfo[size];
        }
    }

    /**
     * Keeps the list reference as passed, without copying it.
     */
    public PlayGameRewardInfo(int curProgressValue, int totalProgressValue, ArrayList rewardBoxList) {
        super();
        this.curProgressValue = curProgressValue;
        this.totalProgressValue = totalProgressValue;
        this.rewardBoxList = rewardBoxList;
    }

    @SerializedName(value = "cur_progress")
    private int curProgressValue;

    @SerializedName(value = "total_progress")
    private final int totalProgressValue;

    @SerializedName(value = "task_list")
    private final List<PlayGameRewardBoxInfo> rewardBoxList;

    public final List<PlayGameRewardBoxInfo> getRewardBoxList() {
        return this.rewardBoxList;
    }



    public final int getTotalProgressValue() {
        return this.totalProgressValue;
    }

    public final int getCurProgressValue() {
        return this.curProgressValue;
    }


}
