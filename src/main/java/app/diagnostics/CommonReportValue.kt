package app.diagnostics

/**
 * The extra tag that LiveRoomController.openRoomActivity passes with a profile to open; the screen
 * gets its name as an extra. MomentNoticeIntentHandler passes Moment (as DownloadScene) for a
 * profile opened from a moment notice; the other callers pass null.
 */
enum class CommonReportValue {
    Moment,
}
