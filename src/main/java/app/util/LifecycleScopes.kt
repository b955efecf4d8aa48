package app.util

/** Room kinds that the gift and game banners check before an exotic anchor is sent to a room. */
object LifecycleScopes {
    /**
     * Whether a room of this type is one that exotic anchors don't enter (异国主播不进入此类房间).
     * 0 is the common live room (RoomType.ROOM_TYPE_COMMON), -1 an unknown type, and 1 (the chat
     * room) and 2 (the party room the banners treat apart) are the rooms kept from them.
     */
    @JvmStatic
    fun isExoticAnchorRoom(roomType: Int): Boolean = roomType == 1 || roomType == 2
}
