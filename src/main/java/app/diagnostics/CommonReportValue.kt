package app.diagnostics

/**
 * The extra tag that LiveRoomController.openRoomActivity passes with a profile to open; the screen
 * gets its name as an extra. Its one caller passes null and no file names a value, so it declares
 * none.
 */
enum class CommonReportValue
