package rtc

import app.live.rtc.RtcManager
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import com.normetra.app.live.pusher.cmm_interface.ILiveCallback
import kotlinx.coroutines.Job

/**
 * The private room's call state on the RTC engine: the channel it is in, whether the call shows
 * video, the peer's uid, and the callbacks that it registered with RtcManager (the room removes
 * each of them from RtcManager when it closes).
 */
class RtcCallController {
    companion object {
        /** Join attempts made for the current call, shared by every controller. */
        @JvmField
        var retryCount: Int = 0
    }

    var channelInfo: LiveChannelInfo? = null
    var isVideoCall: Boolean = false
    var peerUid: Long = 0L
    var isJoined: Boolean = false
    var pendingJob: Job? = null
    val callbacks: MutableList<ILiveCallback> = ArrayList()

    /** Registers callback with RtcManager once, and keeps it for removal. */
    fun registerCallback(callback: ILiveCallback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
            RtcManager.addCallBack(callback)
        }
    }
}
