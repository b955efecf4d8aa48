package app.splash

import android.os.Handler
import android.os.Looper
import app.live.recharge.BasePayDialog
import app.live.rtc.RtcManager
import app.main.home.ui.entry.SplashActivity
import kotlin.jvm.internal.Ref

/**
 * The deferred actions that callers post as (target, kind), one branch a kind:
 * 0 SplashActivity's start that the first launch defers to onResume, 5 BasePayDialog's product
 * request once its window is laid out, 11 RtcManager's engine creation for one numbered request.
 */
class DispatchRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as SplashActivity).startSplash(0L)
            5 -> (target as BasePayDialog).startPayRequest()
            11 -> {
                val request = target as Ref.IntRef
                val engine = RtcManager.createEngine(null)
                // The callbacks belong to this request only while no newer one replaced it; they
                // are taken under the lock so each runs once, as JoinTimeoutTask takes them.
                val callbacks: List<(Boolean) -> Unit>
                synchronized(RtcManager.engineLock) {
                    if (RtcManager.requestSeq != request.element) return
                    callbacks = RtcManager.pendingCallbacks.toList()
                    RtcManager.pendingCallbacks.clear()
                }
                val mainHandler = Handler(Looper.getMainLooper())
                for (callback in callbacks) mainHandler.post { callback(engine != null) }
            }
        }
    }
}
