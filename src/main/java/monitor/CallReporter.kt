package monitor

import app.tracking.EventReporter

/**
 * Reports a server call's progress through app.tracking.EventReporter. Each value goes under its
 * parameter's name, as RoomCallReporter does.
 */
object CallReporter {
    @JvmStatic
    fun report(code: Int, channelId: String, status: String, uid: String, event: String) =
        EventReporter.reportEvent(
            "server_call_report",
            "code" to code.toString(), "channelId" to channelId, "status" to status, "uid" to uid, "event" to event
        )
}
