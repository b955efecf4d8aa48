package calltrack

import app.tracking.EventReporter
import callmodel.CallStage
import java.util.concurrent.ConcurrentHashMap

/**
 * Reports a one-to-one call's progress (its stage, its waiting, its duration) through
 * app.tracking.EventReporter, each value under its parameter's name.
 */
object CallReporter {
    /** When each channel's call began, in epoch seconds. */
    @JvmField
    val startTimes = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun reportState(channelId: String, stage: CallStage, code: Int, peerId: String, callTagId: String, status: Int) =
        EventReporter.reportEvent(
            "call_state",
            "channel_id" to channelId, "stage" to stage.name, "code" to code.toString(), "peer_id" to peerId,
            "call_tag_id" to callTagId, "status" to status.toString(),
            "start_time" to startTimes[channelId].toString()
        )

    @JvmStatic
    fun reportWaiting(channelId: String, peerId: String, callTagId: String) =
        EventReporter.reportEvent("call_waiting", "channel_id" to channelId, "peer_id" to peerId, "call_tag_id" to callTagId)

    @JvmStatic
    fun reportDuration(duration: Int, channelId: String, peerId: String, callTagId: String) =
        EventReporter.reportEvent(
            "call_duration",
            "duration" to duration.toString(), "channel_id" to channelId, "peer_id" to peerId, "call_tag_id" to callTagId
        )
}
