package stats

import app.analytics2.EventBuilder

/**
 * A page's control events (VoiceChatPanel's call switch: shown, clicked on or off): one event with the
 * [type] of action, the [page] it happened on and the [value] it carries.
 */
object ClickTracker {
    @JvmStatic
    fun track(type: String, page: String, value: String) {
        val event = EventBuilder("control_event")
        event.put("type", type)
        event.put("page", page)
        event.put("value", value)
        event.send(false, false)
    }
}
