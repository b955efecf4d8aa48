package app.traffic2

enum class RoomType {
    VIDEO_CALL,
    LIVE,
    VOICE_CHAT;

    /** The number the traffic report carries; it follows the order of declaration, as no file gives it. */
    val type: Int
        get() = ordinal
}
