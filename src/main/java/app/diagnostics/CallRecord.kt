package app.diagnostics

import app.analytics2.EventBuilder
import app.config2.AccountEvent
import app.config2.CallScene
import app.log.Logs

/**
 * The call log of the app's analytics: record sends one event per call outcome (IncomingCallHandler
 * records the busy reject of a call that comes in during another). The event and key names are
 * this file's own: no file gives them.
 */
object CallRecord {
    /** What happened to the call. */
    enum class Action { Reject }

    fun record(
        action: Action,
        duration: Int,
        callScene: CallScene,
        callerID: String,
        type: AccountEvent,
        isNpth: Boolean,
        calleeID: String?,
        matchId: String?,
    ) {
        val event = EventBuilder("call_record")
        event.put("action", action.name)
        event.put("duration", duration.toString())
        event.put("call_scene", callScene.name)
        event.put("caller_id", callerID)
        event.put("callee_id", calleeID)
        event.put("type", type.name)
        event.put("is_npth", isNpth.toString())
        event.put("match_id", matchId)
        Logs.Defaults.flush(event, false, 3)
    }
}
