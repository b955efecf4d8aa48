/*
 * Runs when engine creation takes too long. Under RtcManager.engineLock it checks that this
 * timeout still applies. If so, it records the state and takes the pending callbacks. Outside the
 * lock it logs the timeout in milliseconds, sends an analytics event and calls every taken
 * callback with false.
 */
package app.live.rtc

import app.analytics2.EventBuilder
import app.log.flush
import kotlin.jvm.internal.Ref
import app.util3.AppUtils
import app.util3.Logger2

// ==================== 加入超时任务 ====================
class JoinTimeoutTask(
    private val timeoutMs: Long,
    private val expectedSeq: Ref.IntRef
) : Runnable {
    override fun run() {
        val callbacksToNotify: List<(Boolean) -> Unit>
        synchronized(RtcManager.engineLock) {
            // Nothing happens unless creation is still in progress, no engine exists yet, and the
            // current request sequence still equals expectedSeq. A timeout from an older request,
            // or one that fires after the engine appeared, is ignored.
            if (!RtcManager.engineCreating || RtcManager.rtcEngine != null || RtcManager.requestSeq != expectedSeq.element) return

            RtcManager.engineState = expectedSeq.element
            // The callbacks are copied and cleared while the lock is held, so each one is failed
            // exactly once. They are invoked after the lock is released, so a callback cannot
            // block other threads waiting on engineLock.
            callbacksToNotify = RtcManager.pendingCallbacks.toList()
            RtcManager.pendingCallbacks.clear()
        }

        Logger2.e(
            AppUtils.unscramble("dcetreR-Hpql"),
            AppUtils.unscramble("rinm rncotI ttyatecus eAift") + timeoutMs + AppUtils.unscramble("ms")
        )

        EventBuilder(AppUtils.unscramble("a__ortuimaeiognitt")).apply {
            putParam(AppUtils.unscramble("tui_oetsmm"), timeoutMs.toString())
            flush()
        }

        // 通知失败
        if (callbacksToNotify.isNotEmpty()) for (cb in callbacksToNotify) cb(false)

    }
}
