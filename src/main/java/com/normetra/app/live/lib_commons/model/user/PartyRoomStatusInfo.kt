/*
 * Holds a live room's id, anchor uid and room type code under JSON keys, with -1 as the room type
 * default.
 */
package com.normetra.app.live.lib_commons.model.user

import StringFieldHelper.StringFieldAppender
import com.google.gson.annotations.SerializedName
import pay.LongFieldAppender
import app.util3.AppUtils

/**
 * @Description 派对房间信息
 */
data class PartyRoomStatusInfo(
    @SerializedName("live_id")
    val liveId: String? = AppUtils.unscramble(""),
    @SerializedName("anchor_uid")
    val anchorUid: String? = AppUtils.unscramble(""),
    @SerializedName("room_type")
    val roomType: Int = -1
) {
    override fun toString(): String = StringBuilder(
        AppUtils.unscramble("PRtIldyafett(aSionrom=Iosvu")
    ).let {
        StringFieldAppender.appendStringAndText(it, liveId, ",hdc=rnaoi U")
        StringFieldAppender.appendStringAndText(it, anchorUid, ",m=Trep oyo")
        LongFieldAppender.appendIntAndChar(it, roomType, ')')
    }

    /**
     * Folds the three fields with multiplier 31, counting a null string as 0; e.g. both ids null
     * and roomType -1 give 0, 0, then -1.
     */
    override fun hashCode(): Int {
        val b = 31
        var x = 0
        x = x * b + (liveId?.hashCode() ?: 0)
        x = x * b + (anchorUid?.hashCode() ?: 0)
        x = x * b + roomType.hashCode()
        return x
    }

}
