package app.diagnostics

import app.analytics2.EventBuilder
import app.config2.AccountEvent
import app.config2.CallMediaType
import app.config2.CallScene
import app.log.Logs

/**
 * The call log of the app's analytics: record sends one event per call outcome (IncomingCallHandler
 * records the busy reject of a call that comes in during another; RoomApi.sendMessage, through
 * ContactResult, the missed or declined incoming call with its channel, media type and whether the
 * room was in primary mode).
 */
object CallRecord {
    /** What happened to the call. */
    enum class Action { Reject, Missed }

    fun record(
        action: Action,
        duration: Int,
        callScene: CallScene,
        callerID: String,
        type: AccountEvent,
        isNpth: Boolean,
        calleeID: String?,
        matchId: String?,
        channelId: String? = null,
        mediaType: CallMediaType? = null,
        primaryMode: Boolean = false,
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
        event.put("channel_id", channelId)
        event.put("media_type", mediaType?.name)
        event.put("primary_mode", primaryMode.toString())
        Logs.Defaults.flush(event, false, 3)
    }
}
