package com.normetra.app.live.lib_commons.websocket.data

/**
 * A message that the server sends over the websocket: its type (mt: a response, a push or a request), the
 * sequence number that pairs a response with its request, its method and time, the status (1 is success)
 * with its message, and its data. A failure that the client makes itself (ResumingCallback) carries only
 * the status and the message.
 */
data class ResponseInfo(
    val mt: String? = null,
    val seq: String? = null,
    val method: String? = null,
    val time: Long = 0L,
    val status: Int = 0,
    val msg: String? = null,
    val data: String? = null
)
