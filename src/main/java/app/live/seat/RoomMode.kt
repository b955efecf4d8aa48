package app.live.seat

enum class RoomMode {
    NORMAL,
    DISMISS
}
