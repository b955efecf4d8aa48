package app.live.seat

enum class RoomMode {
    NORMAL,
    DISMISS,
    ;

    /** The code the group member rows store (the join info), which ChatRoomDao reads back. */
    val value: Int
        get() = ordinal
}
