package app.framestats

import android.os.Looper
import app.feedback.HandlerThreads
import app.feedback.Logger
import app.looper.LooperMonitor
import debugutil.DebugInfo
import feedback.MonitorConfig
import metrics.FrameCallback

/**
 * The trace component's stack sampler, which TraceService starts when its config asks for
 * sampling: while one main-looper message runs, the main thread's stack is taken every interval of
 * the config, at most maxSamples times, and logged under FrameTracer's tag; the message's end stops
 * the sampling.
 */
class FrameSampler(private val config: MonitorConfig) : FrameCallback {
    /** Set by TraceService under this sampler's lock, so that begin runs once. */
    @JvmField
    var started = false

    @Volatile
    private var sampling = false
    private var taken = 0
    private val sampleTask: Runnable = Runnable { takeSample() }

    fun begin() {
        sampling = true
        LooperMonitor.register(this)
    }

    override fun isActive(): Boolean = sampling

    override fun onReset() {
        taken = 0
        HandlerThreads.getHandler().postDelayed(sampleTask, config.intervalMs)
    }

    override fun onInterval(now: Long, currentTime: Long) {
        HandlerThreads.getHandler().removeCallbacks(sampleTask)
    }

    private fun takeSample() {
        Logger.instance.w(FrameTracer.TAG, DebugInfo.stackOf(Looper.getMainLooper().thread))
        taken++
        if (taken < config.maxSamples) {
            HandlerThreads.getHandler().postDelayed(sampleTask, config.intervalMs)
        }
    }
}
