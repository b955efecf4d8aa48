package app.diagnostics

/**
 * The kind of room whose traffic AppMonitor.reportRoomStatus reports; it maps each onto the
 * traffic reporter's own room type.
 */
enum class ReportValueAdapterFactory {
    VIDEO_CALL,
    LIVE,
    VOICE_CHAT
}
