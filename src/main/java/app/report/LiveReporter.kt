package app.report

import app.analytics2.EventBuilder
import app.log.Logs

/**
 * Reports a live room's entry result and a click made on entering, as LiveRoomFragment calls them
 * (the event name first, the values after it). The param keys are the snake case of the values'
 * names at the call site.
 */
object LiveReporter {
    @JvmStatic
    fun reportEnterRoom(
        eventName: String,
        anchorId: String?,
        result: String?,
        entrySource: Any?,
        anchorType: String?,
        liveId: String?,
        sourceType: String?
    ) {
        val event = EventBuilder(eventName)
        event.putParam("anchor_id", anchorId)
        event.putParam("result", result)
        event.putParam("entry_source", entrySource?.toString())
        event.putParam("anchor_type", anchorType)
        event.putParam("live_id", liveId)
        event.putParam("source_type", sourceType)
        Logs.Defaults.flush(event, false, 3)
    }

    @JvmStatic
    fun reportClick(eventName: String, first: String?, second: String?, result: String?) {
        val event = EventBuilder(eventName)
        event.putParam("first", first)
        event.putParam("second", second)
        event.putParam("result", result)
        Logs.Defaults.flush(event, false, 3)
    }
}
