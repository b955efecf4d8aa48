package app.framestats

import app.feedback.Logger
import app.looper.LooperMonitor
import feedback.MonitorConfig
import metrics.FrameCallback

/**
 * The trace component's frame tracer, which TraceService starts when its config is in debug mode:
 * LooperMonitor hands it each message that the main looper dispatches, and a message that runs for
 * the config's interval or longer has held the frames back. Each such message is logged under
 * [TAG], with the number of messages dispatched since the last one.
 */
class FrameTracer(private val config: MonitorConfig) : FrameCallback {
    /** Set by TraceService under this tracer's lock, so that begin runs once. */
    @JvmField
    var started = false

    @Volatile
    private var tracing = false
    private var dispatched = 0

    fun begin() {
        tracing = true
        LooperMonitor.register(this)
    }

    override fun isActive(): Boolean = tracing

    override fun onReset() {
        dispatched++
    }

    override fun onInterval(now: Long, currentTime: Long) {
        val millis = (currentTime - now) / 1_000_000
        if (millis >= config.intervalMs) {
            Logger.instance.w(TAG, "slow message: $millis ms, after $dispatched messages")
            dispatched = 0
        }
    }

    companion object {
        @JvmField
        val TAG = "FrameTracer"
    }
}
