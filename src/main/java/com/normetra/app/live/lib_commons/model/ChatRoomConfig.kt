/*
 * Gson-mapped holder of the global chat room id, whose Kotlin default comes from StringScrambler.
 */
package com.normetra.app.live.lib_commons.model

import text.StringScrambler

import com.google.gson.annotations.SerializedName

data class ChatRoomConfig(
    //全局房
    @SerializedName("global_chat_room_id")
    val globalChatRoomId: String? = StringScrambler.unscramble(""),
)
