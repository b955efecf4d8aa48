package app.live.upload

/** Which live wall page a LiveRoomViewModel serves: its source, title, tag and tab tag (LiveWallFragment2's arguments). */
data class RoomParams(
    val pageSource: String?,
    val pageTitle: String,
    val pageTag: String,
    val tabTag: String,
)
