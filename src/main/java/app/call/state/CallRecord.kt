package app.call.state

import app.config2.CallKind

/**
 * A call message, posted sticky on the bus: its kind, the peer's uid, the channel it belongs to
 * (token), the status the call ended with (region, e.g. busy or reject) and the scene that started it.
 */
class CallRecord(
    val kind: CallKind,
    val uid: String?,
    val token: String?,
    val region: String?,
    val source: String?,
)
