package com.normetra.app.live.lib_commons.websocket.data

/**
 * A request sent over the websocket: the sequence number that its response carries back, and how many times it
 * has been sent again.
 */
data class RequestParam(
    val seq: String,
    var retryCount: Int = 0
)
