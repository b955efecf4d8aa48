/*
 * Describes one reward task box: its task id, progress, status, whether it is selected, and the
 * list of reward items it grants. Gson fills it from JSON. Afterwards status and the selected flag
 * can change, while the other fields stay fixed. In a Parcel the reward list is written as a
 * presence flag, a count and then each item's fields inline, and createFromParcel reads it back in
 * the same layout.
 */
package com.normetra.app.live.live.data;

import app.device.ParcelListReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PlayGameRewardBoxInfo implements Parcelable {

    /**
     * Keeps the given list reference as it is, so later changes to that list show through
     * getRewardContentList.
     */
    public PlayGameRewardBoxInfo(String taskId, int taskProgressValue, int status, boolean isSelected, ArrayList rewardContentList) {
        super();
        this.taskId = taskId;
        this.taskProgressValue = taskProgressValue;
        this.status = status;
        this.isSelected = isSelected;
        this.rewardContentList = rewardContentList;
    }


    @SerializedName(value = "task_id")
    private final String taskId;
    @SerializedName(value = "task_progress")
    private final int taskProgressValue;
    @SerializedName(value = "status")
    private int status;
    @SerializedName(value = "selected")
    private boolean isSelected;
    @SerializedName(value = "reward")
    private final List<PlayGameRewardContentInfo> rewardContentList;


    public static final int $stable = 8;

    public int describeContents() {
        return 0;
    }

    /**
     * For example, with two rewards this writes taskId, progress, status, selected as 1 or 0, then
     * 1, then 2, then each reward's fields; a null list writes only a 0 after the selected value.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.taskId);
        parcel.writeInt(this.taskProgressValue);
        parcel.writeInt(this.status);
        parcel.writeInt(this.isSelected ? 1 : 0);
        List<PlayGameRewardContentInfo> list = this.rewardContentList;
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

    public static final Parcelable.Creator<PlayGameRewardBoxInfo> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<PlayGameRewardBoxInfo> {
        public PlayGameRewardBoxInfo createFromParcel(Parcel parcel) {

            String taskId = parcel.readString();
            int taskProgressValue = parcel.readInt();
            int status = parcel.readInt();
            boolean selected = parcel.readInt() != 0;
            ArrayList rewardContentList;
            // A 0 flag restores a null list, and a flag of 1 with a count of 0 restores an empty
            // list, so null and empty stay distinct across the round trip.
            if (parcel.readInt() == 0) {
                rewardContentList = null;
            } else {
                int size = parcel.readInt();
                ArrayList list = new ArrayList(size);

                // readItem adds one item to the list and returns the next index
                int index = 0;
                // The loop stops only when index equals size exactly, so each readItem call must
                // advance index by one.
                while (index != size) {
                    index = ParcelListReader.readItem(PlayGameRewardContentInfo.CREATOR,
                            parcel, list,
                            index, 1);
                }

                rewardContentList = list;
            }

            return new PlayGameRewardBoxInfo(taskId, taskProgressValue, status, selected,
                    rewardContentList);
        }

        public PlayGameRewardBoxInfo[] newArray(int size) {
            return new PlayGameRewardBoxInfo[size];
        }
    }

    public final String getTaskId() {
        return this.taskId;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getTaskProgressValue() {
        return this.taskProgressValue;
    }



    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public final List<PlayGameRewardContentInfo> getRewardContentList() {
        return this.rewardContentList;
    }
}
