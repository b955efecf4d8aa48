package app.traffic2

enum class RoomType {
    VIDEO_CALL,
    LIVE,
    VOICE_CHAT;

    /** The number the traffic report carries: the order of declaration. */
    val type: Int
        get() = ordinal
}
