/*
 * Carries live-room feature switches parsed by Gson and passed between components as a Parcelable.
 * Two switches stored as values are exposed through methods: showRoomBackground as a Boolean test,
 * and partOpen as the only mutable field. partOpen can be switched off through disablePartOpen but
 * never back on. Because partOpen is part of equals and hashCode, turning it off changes the
 * result of both on a live instance.
 */
package com.normetra.app.live.live.liveroom.data

import app.camera.dispatch.FieldAppender
import finish.IntClosingAppender
import app.imageload.FieldPrinter
import text.StringDecoder

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.PartOpenInfo

class SwitchConfig(
    @SerializedName("show_game")
    val showGame: Int,
    @SerializedName("part_open")
    private var partOpen: Boolean,
    @SerializedName("part_open_detail")
    val partOpenInfo: PartOpenInfo?,
    @SerializedName("show_room_background")
    private val showRoomBackground: Int,
    @SerializedName("room_msg_level")
    val roomMsgLevel: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * partOpen stays false after disablePartOpen. Only a new instance, such as one from
     * createFromParcel, can carry true.
     */
    fun isPartOpen(): Boolean = partOpen

    fun disablePartOpen() {
        partOpen = false
    }

    /**
     * Only exactly 1 counts as shown, so values like 0, 2 or -1 all return false.
     */
    fun isShowRoomBackground(): Boolean = showRoomBackground == 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchConfig) return false

        if (showGame != other.showGame) return false
        // Comparing partOpen means calling disablePartOpen on a stored key makes it unequal to its
        // former self.
        if (partOpen != other.partOpen) return false
        if (partOpenInfo != other.partOpenInfo) return false
        if (showRoomBackground != other.showRoomBackground) return false
        if (roomMsgLevel != other.roomMsgLevel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = showGame
        result = 31 * result + partOpen.hashCode()
        // A null partOpenInfo adds 0 to the hash.
        result = 31 * result + (partOpenInfo?.hashCode() ?: 0)
        result = 31 * result + showRoomBackground
        result = 31 * result + roomMsgLevel
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("ShioecgGifaChtwnw=osm("))
        FieldPrinter.appendInt(builder, showGame, ",t=Opne rpa")
        FieldAppender.appendBoolean(builder, partOpen, ",tI poO=nraefpn")
        // partOpenInfo is appended directly, so a null value appears as the text null.
        builder.append(partOpenInfo)
        builder.append(StringDecoder.decode(",wBr=Rcnok mdahuosogo"))
        FieldPrinter.appendInt(builder, showRoomBackground, ",me slM=Loogerv")
        return IntClosingAppender.appendIntAndClose(builder, roomMsgLevel, ')')
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(showGame)
        writeInt(if (partOpen) 1 else 0)
        // writeParcelable writes a null marker when partOpenInfo is null, and readParcelable then
        // returns null.
        writeParcelable(partOpenInfo, flags)
        writeInt(showRoomBackground)
        writeInt(roomMsgLevel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwitchConfig> =
            object : Parcelable.Creator<SwitchConfig> {
                override fun createFromParcel(source: Parcel): SwitchConfig = with(source) {
                    SwitchConfig(
                        showGame = readInt(),
                        partOpen = readInt() != 0,
                        partOpenInfo = readParcelable(SwitchConfig::class.java.classLoader),
                        showRoomBackground = readInt(),
                        roomMsgLevel = readInt()
                    )
                }

                // Framework hook that returns an array of nulls of the requested size.
                override fun newArray(size: Int): Array<SwitchConfig?> = arrayOfNulls(size)
            }
    }
}
