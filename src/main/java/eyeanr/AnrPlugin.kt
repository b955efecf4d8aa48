package eyeanr

import analytics2.DetectResult
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.game.request.PluginHost
import app.gaze.AbstractGazeComponent

/**
 * The ANR monitor: once started, a watchdog thread posts a check to the main thread and waits
 * [AnrConfig.timeout]; a check not run by then is an ANR, reported once per stall to the host with
 * how long the main thread was stuck (and its stack when [AnrConfig.dumpThreads] is on).
 */
class AnrPlugin(val config: AnrConfig) : AbstractGazeComponent(true) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var answeredAt = 0L

    @Volatile
    private var watching = false

    private var watchdogThread: Thread? = null

    override fun start() {
        super.start()
        if (!isStarted || watching) {
            return
        }
        watching = true
        startWatchdog()
    }

    private fun startWatchdog() {
        val watchdog = Thread({ watch() }, "anr-watchdog")
        watchdog.isDaemon = true
        watchdogThread = watchdog
        watchdog.start()
    }

    override fun onChanged(value: Boolean) {
        val wasWatching = watching
        watching = value && isStarted
        if (!watching) {
            watchdogThread?.interrupt()
        } else if (!wasWatching) {
            startWatchdog()
        }
    }

    private fun watch() {
        var reported = false
        while (watching) {
            val postedAt = SystemClock.uptimeMillis()
            mainHandler.post { answeredAt = SystemClock.uptimeMillis() }
            try {
                Thread.sleep(config.timeout)
            } catch (e: InterruptedException) {
                return
            }
            if (answeredAt >= postedAt) {
                reported = false
            } else if (!reported) {
                reported = true
                report(SystemClock.uptimeMillis() - postedAt)
            }
        }
    }

    private fun report(stuckMs: Long) {
        val extras = LinkedHashMap<String, Any>()
        extras["duration"] = stuckMs
        if (config.dumpThreads) {
            extras["stack"] = Looper.getMainLooper().thread.stackTrace.joinToString("\n")
        }
        PluginHost.postToMainThread(DetectResult(ANR_CODE, tag, extras, this), null)
    }

    companion object {
        // The code of an ANR issue.
        const val ANR_CODE = 257
    }
}
