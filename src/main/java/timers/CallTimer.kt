package timers

import android.os.Handler
import android.os.Looper
import app.live.dispatch.CallbackTask
import callmodel.HangupReason
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A one-to-one call's ticker. Its tickRunnable (CallbackTask kind 12) posts itself on handler:
 * before the call connects every 200 ms, counting the wait and the join wait and ending the call
 * on a ring or join timeout; once connected every second, counting durationSeconds for the
 * listener. The begin, waiting, duration and wait-cost reports go out from the tick.
 */
class CallTimer(
    @JvmField val channelId: String,
    @JvmField val peerId: String,
    @JvmField val callInfo: CallExtraInfo,
    @JvmField val incoming: Boolean,
    @JvmField val listener: Listener,
) {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val tickRunnable: Runnable = CallbackTask(this, 12)

    /** The call is connected: the tick counts duration instead of wait. */
    @JvmField
    var connected = false

    /** The remote side has joined the channel: the join timeout no longer applies. */
    @JvmField
    var remoteJoined = false

    /** The local side has joined the channel. */
    @JvmField
    var localJoined = false

    @JvmField
    var durationSeconds = 0

    @JvmField
    var waitSeconds = 0f

    @JvmField
    var joinWaitSeconds = 0f

    @JvmField
    val beginReported = AtomicBoolean(false)

    @JvmField
    val waitReported = AtomicBoolean(false)

    fun isLocalJoined(): Boolean = localJoined

    /** Stops the ticks and tells the listener that the call ends, and why. */
    fun endCall(reason: HangupReason, extra: Any?) {
        handler.removeCallbacks(tickRunnable)
        listener.onCallEnd(reason, extra)
    }

    /** The call screen's side of the timer. */
    interface Listener {
        fun onDurationChanged(seconds: Int)

        fun onCallEnd(reason: HangupReason, extra: Any?)
    }
}
