package com.normetra.app.live.lib_commons.model.chat

import com.google.gson.annotations.SerializedName

/**
 * What a random-match round hands to its countdown callback: the lines to send in turn (the
 * matcher takes them from the head of the list), the round's id for the reports, and the
 * range of seconds between two lines. The JSON keys are the snake case of the field names
 * (app.call.RandomChatApi reads it from the server).
 */
data class VideoChatContent(
    @SerializedName("content")
    val content: MutableList<String>? = null,
    @SerializedName("unique_id")
    val uniqueId: String = "",
    @SerializedName("rand_min")
    val randMin: Int = 0,
    @SerializedName("rand_max")
    val randMax: Int = 0
)
