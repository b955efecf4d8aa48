package com.normetra.app.live.lib_commons.websocket.data

/**
 * A message that the server sends over the websocket: its type (mt: a response, a push or a request), the
 * sequence number that pairs a response with its request, and the status (1 is success).
 */
data class ResponseInfo(
    val mt: String? = null,
    val seq: String? = null,
    val status: Int = 0
)
