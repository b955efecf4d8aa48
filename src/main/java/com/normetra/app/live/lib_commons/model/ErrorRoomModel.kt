package com.normetra.app.live.lib_commons.model

/**
 * A live room that could not be entered: the server's failure status and message, and the room's
 * liveId. LiveRoomFragment posts it as event 4138, and the room wall marks that room with the status.
 */
data class ErrorRoomModel(val status: Int, val msg: String?, val liveId: String)
