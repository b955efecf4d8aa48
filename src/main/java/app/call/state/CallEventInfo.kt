package app.call.state

/** A fans-level change in a room, posted on the bus: the new level (code), its icon (message) and the room's name (detail). */
class CallEventInfo(
    @JvmField val code: Int,
    @JvmField val message: String?,
    @JvmField val detail: String?,
)
