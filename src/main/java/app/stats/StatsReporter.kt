package app.stats

import app.analytics2.EventBuilder
import app.events4.EventReporter
import app.log.Logs

/**
 * Reports a click on an element of a page section, through the default channel.
 */
object StatsReporter {
    @JvmStatic
    fun reportClick(page: String, section: String, elementName: String, elementId: String) {
        val event = EventBuilder("stats_click")
        event.putParam("page", page)
        event.putParam("section", section)
        event.putParam("element_name", elementName)
        event.putParam("element_id", elementId)
        Logs.flush(event)
    }

    /** Reports the call's microphone permission state ("open" or "close"), as EventReporter.reportCall sends it. */
    @JvmStatic
    fun reportCall(permissionStatus: String) {
        EventReporter.reportCall(permissionStatus)
    }
}
