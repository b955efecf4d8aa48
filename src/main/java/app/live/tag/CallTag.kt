package app.live.tag

/** The server's tag of one call (CallExtraInfo.callTagId), sent with the call request. */
data class CallTag(val tagId: String)
