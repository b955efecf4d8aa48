/*
 * Gson-mapped, Parcelable room profile with text fields, a theme list, the mic-taking modes and
 * the current mode. The parcel layout mixes two list styles: themes are written with
 * writeParcelable, while TakeMic items are written inline after a presence flag and a size. The
 * helper methods turn the int takeMicWay into a localised label, a type string, or an apply check.
 */
package com.normetra.app.live.live.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.GameInfo
import app.util3.AppUtils
import app.util3.AppResources.getAppString
import app.util3.AppResources.getString3
import java.util.ArrayList

/**
 * 房间信息
 */
data class PartyProfileInfo(
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("cover")
    var cover: String? = "",
    @SerializedName("announcement")
    var announcement: String? = "",
    @SerializedName("rules")
    private val rules: String? = "",
    @SerializedName("theme_list")
    val themeList: List<GameInfo> = ArrayList(),
    @SerializedName("live_room_id")
    private var liveRoomId: String = "",
    @SerializedName("take_mic_way_list")
    val takeMicWayList: MutableList<TakeMic>? = null,
    @SerializedName("take_mic_way")
    var takeMicWay: Int = 0,
    @SerializedName("theme_id")
    val themeId: String? = ""
) : Parcelable {
    /**
     * Themes are read as a count, then that many readParcelable calls using this class's class
     * loader to resolve the GameInfo class name written with each item.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        MutableList(parcel.readInt()) {
            parcel.readParcelable<GameInfo>(PartyProfileInfo::class.java.classLoader)
        } as List<GameInfo>,
        parcel.readString().orEmpty(),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            TakeMic.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(cover)
        parcel.writeString(announcement)
        parcel.writeString(rules)

        // writeParcelable stores each item's class name along with its data, which is why the
        // reader uses readParcelable rather than GameInfo's creator.
        parcel.writeInt(themeList.size)
        themeList.forEach { parcel.writeParcelable(it, flags) }

        parcel.writeString(liveRoomId)
        // presence flag, then size and the items
        if (takeMicWayList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(takeMicWayList.size)
            takeMicWayList.forEach { it.writeToParcel(parcel, flags) }
        }

        parcel.writeInt(takeMicWay)
        parcel.writeString(themeId)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartyProfileInfo> {
        override fun createFromParcel(parcel: Parcel): PartyProfileInfo {
            return PartyProfileInfo(parcel)
        }

        override fun newArray(size: Int): Array<PartyProfileInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Way 1 picks R.string.ted and way 2 picks R.string.tee; any other value, or a blank resource,
     * returns null. Otherwise the text is wrapped in the R.string.te_ format.
     */
    fun getTakeMicWayLabel(): String? {
        val way = takeMicWay
        val desc: String? = when (way) {
            1 -> {
                getAppString(R.string.ted)
            }

            2 -> {
                getAppString(R.string.tee)
            }

            else -> null
        }
        return when {
            desc.isNullOrBlank() -> null
            else -> getString3(R.string.te_, desc)
        }
    }

    /**
     * Ways 1 and 2 map to the result of AppUtils.unscramble on a fixed literal, and every other
     * value maps to "".
     */
    fun getTakeMicWayType(): String {
        val way = takeMicWay
        return when (way) {
            1 -> {
                AppUtils.unscramble("free")
            }

            2 -> {
                AppUtils.unscramble("aplyp")
            }

            else -> ""
        }
    }

    /**
     * This is true only for way 2, the same value that getTakeMicWayLabel maps to R.string.tee.
     */
    fun isTakeMicWayApply() = takeMicWay == 2
}
