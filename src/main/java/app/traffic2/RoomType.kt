package app.traffic2

enum class RoomType {
    VIDEO_CALL,
    LIVE,
    VOICE_CHAT
}
