/*
 * Live-room settings that Gson fills using the serialized names, with constructor defaults for any
 * field left out; toString builds its text with shared append helpers.
 */
package com.normetra.app.live.lib_commons.model

import app.chat.compose.ListAppender
import app.imageload.GlideOptionsFactory
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

data class ClientLiveConfig constructor(
    @SerializedName("no_bitrate_kick_times")
    val counts: Int = 5,
    @SerializedName("mic_off_duration_list")
    val micOffDurationList: List<Int>? = mutableListOf(),
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decodeString("CtCgnivitnnuL(lfeooec=is"))
        GlideOptionsFactory.appendInt(builder, counts, ",Orn=ftsci utaiiLmDof")
        // The list helper gets ')' as its last argument, and its result is the whole string.
        return ListAppender.appendList(builder, micOffDurationList, ')')
    }
}
