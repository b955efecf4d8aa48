/*
 * Forwards ILiveCallback events into an AbstractLiveRoom host. Success and failure become
 * runnables posted on the host's main handler. Video mute goes straight to the host. Volume
 * reports update a peak kept in RtcManager and may post a StateResult on EventBus. The first
 * qualifying stats report is logged, then host.audioMuted is set.
 */
package app.live.room3

import com.normetra.app.live.pusher.cmm_interface.ILiveCallback
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.Logger2
import app.userdata.StateResult
import app.events5.EventBus
import app.camera.dispatch.ListHasher
import io.agora.rtc2.IRtcEngineEventHandler
import app.diagnostics.CallStateHolder
import logging.FieldAppenders
import app.live.rtc.RtcManager
import app.live.support.LiveRoomService
import app.task2.TaskRegistry
import logging.LogAppender

class LiveCallbackForwarder(private val host: AbstractLiveRoom) : ILiveCallback {
    override fun onSuccess(code: Int, retryCount: Int, message: String) {
        // For a float_live room, a success is logged and dropped when a PiP activity exists, a
        // registered task is active, or LiveRoomService.forced is set.
        if (host.getRoomType() == "float_live") {
            val pipActivity = ActivityStack.findPipActivity()
            if (pipActivity != null || TaskRegistry.getTask(AppUtils.unscramble("tlp__fptaigoa"))?.isActive() == true || LiveRoomService.forced) {
                Logger2.e(AbstractLiveRoom.TAG, ListHasher.buildMessage("ocietnsocS :=gieasndrocnu", StringBuilder(), code, ",ud=i", retryCount))
                return
            }
        }
        Logger2.log(AbstractLiveRoom.TAG, ListHasher.buildMessage("ocanccns= uoiSste", StringBuilder(), code, ",ud=i", retryCount))
        // The host handles the success on its main handler's thread.
        host.mainHandler.post(ActionRunnable(code, retryCount, host))
    }

    override fun onFailed(retryCount: Int, message: String) {
        // Failures that arrive before the room service is ready are dropped, not queued.
        if (!LiveRoomService.isServiceReady()) {
            return
        }
        host.mainHandler.post(StateChangeRunnable(retryCount, host, message))
    }

    override fun onUserMuteVideo(retryCount: Int, muted: Boolean) {
        // The host is told before the log line is written.
        host.onRemoteVideoMuted(retryCount, muted)
        Logger2.log(AbstractLiveRoom.TAG, AppUtils.unscramble("orV nue:tueoMddiiseU") + retryCount + AppUtils.unscramble(",de:utm") + muted)
    }

    override fun onAudioVolumeIndication(infos: Array<IRtcEngineEventHandler.AudioVolumeInfo>, volume: Int) {
        super.onAudioVolumeIndication(infos, volume)
        // RtcManager.retryCount keeps the largest volume seen. For example, reports of 40 then 20
        // leave it at 40.
        if (volume > RtcManager.retryCount) {
            RtcManager.retryCount = volume
        }
        // A volume above 15 posts StateResult 77836 with the infos, but only when there is no call
        // and no connected room.
        if (volume > 15 && !CallStateHolder.Companion.getInstance().isCalling() && !CallStateHolder.Companion.getInstance().isConnectedRoom()) {
            EventBus.postRequest(StateResult(77836, infos))
        }
    }

    override fun onRtcAudioVideoStats(ui: String?, rtcStatsCount: Int, rtcVideoCount: Int, rtcExtraCount: Int, rtcAudioCount: Int) {
        super.onRtcAudioVideoStats(ui, rtcStatsCount, rtcVideoCount, rtcExtraCount, rtcAudioCount)
        // flag is true only when both the stats and video counts are positive.
        val flag = if (rtcStatsCount > 0 && rtcVideoCount > 0) true else false
        // audioMuted works as a once-only guard. After the first qualifying report it is true, so
        // later reports log nothing.
        if (!host.audioMuted && flag) {
            val hashCode = Logger2
            val tag = AbstractLiveRoom.TAG
            val builder = StringBuilder()
            FieldAppenders.appendTwo("oAVS =udtedoyctnipettsRoai", builder, ui, ",bt=i", rtcStatsCount)
            LogAppender.appendValue(",fs=p", builder, rtcVideoCount, hashCode, tag)
            host.audioMuted = true
        }
    }
}
