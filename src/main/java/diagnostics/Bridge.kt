package diagnostics

import app.monitor.Analytics
import app.tracking.EventReporter

/**
 * Hands the room screen's lifecycle to the reports: each return of the room screen to the
 * foreground is sent as an event with the room's live id, through app.tracking.EventReporter.
 */
class Bridge {
    fun reportResume() {
        EventReporter.reportEvent("room_resume", "live_id" to (Analytics.liveId ?: ""))
    }

    companion object {
        @JvmStatic
        val instance = Bridge()
    }
}
