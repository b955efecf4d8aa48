/*
 * Command for an ended call, with the other user's id and guide data, and it can be sent as a
 * Parcelable between Android components. writeToParcel and CREATOR must keep the same field order:
 * toUid first as a string, then guideData as a nested Parcelable.
 */
package com.normetra.app.live.msg.nimsdk.customcmd.user

import android.os.Parcel
import android.os.Parcelable
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.GuideData
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd
import StringFieldHelper.StringFieldAppender

/**
您通话结束了
您是否前往该用户的直播间
@param toUid -> 对方 id
@param guideData 引导数据
 */
class CallEndToLiveRoomCmd(
    @SerializedName("to_uid")
    val toUid: String?,
    @SerializedName("guide_data")
    val guideData: GuideData?) : NotificationCmd(),Parcelable {
    /**
     * The no-argument constructor passes AppUtils.unscramble's result for an empty input as toUid
     * and leaves guideData null.
     */
    constructor() : this(AppUtils.unscramble(""),
        null)

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("Cnio(dEvCUledaLtdmlmo=iTooR"))
        StringFieldAppender.appendStringAndText(builder, toUid, ",dai=Duget a")
        return builder.append(guideData)
            .append(')')
            .toString()
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallEndToLiveRoomCmd) return false

        if (toUid != other.toUid) return false
        if (guideData != other.guideData) return false

        return true
    }

    override fun hashCode(): Int {
        // A null toUid or guideData counts as 0 in the hash, the same way equals treats two nulls
        // as a match.
        var result = (toUid?.hashCode() ?: 0) * 31
        result += guideData?.hashCode() ?: 0
        return result
    }

    /**
     * If this write order changes, createFromParcel must change with it, or the fields are read
     * into the wrong slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.toUid)
        dest.writeParcelable(this.guideData, flags)
    }

    companion object CREATOR : Parcelable.Creator<CallEndToLiveRoomCmd> {
        override fun createFromParcel(parcel: Parcel): CallEndToLiveRoomCmd {
            // guideData is read with this class's class loader so the nested GuideData type can be
            // found when it is rebuilt.
            return CallEndToLiveRoomCmd(parcel.readString(),
                parcel.readParcelable<GuideData>(CallEndToLiveRoomCmd::class.java.classLoader))
        }

        /**
         * Android calls this to make a typed array of the given size with all slots null.
         */
        override fun newArray(size: Int): Array<CallEndToLiveRoomCmd?> {
            return arrayOfNulls(size)
        }
    }
}
