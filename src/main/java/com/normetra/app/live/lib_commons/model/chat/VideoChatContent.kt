package com.normetra.app.live.lib_commons.model.chat

/**
 * What a random-match round hands to its countdown callback: the lines to send in turn (the
 * matcher takes them from the head of the list), the round's id for the reports, and the
 * range of seconds between two lines.
 */
data class VideoChatContent(
    val content: MutableList<String>? = null,
    val uniqueId: String = "",
    val randMin: Int = 0,
    val randMax: Int = 0
)
