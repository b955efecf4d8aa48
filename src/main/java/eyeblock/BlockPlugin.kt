package eyeblock

import analytics2.DetectResult
import android.os.Looper
import android.os.SystemClock
import android.util.Printer
import app.game.request.PluginHost
import app.gaze.AbstractGazeComponent
import eyeblockcfg.BlockConfig

/**
 * The block monitor: once started, it times each message the main looper dispatches (through the
 * looper's message logging) and reports one that ran longer than [BlockConfig.threshold], at most
 * once every [BlockConfig.interval].
 */
class BlockPlugin(val config: BlockConfig, enabled: Boolean) : AbstractGazeComponent(enabled) {
    private var dispatchStart = 0L
    private var lastReport = 0L

    @Volatile
    private var watching = false

    private val printer = Printer { line ->
        if (!watching) {
            return@Printer
        }
        if (line.startsWith(">>>>>")) {
            dispatchStart = SystemClock.uptimeMillis()
        } else if (line.startsWith("<<<<<") && dispatchStart > 0L) {
            val now = SystemClock.uptimeMillis()
            val took = now - dispatchStart
            dispatchStart = 0L
            if (took > config.threshold && now - lastReport >= config.interval) {
                lastReport = now
                report(took, line)
            }
        }
    }

    override fun start() {
        super.start()
        if (isStarted && !watching) {
            watching = true
            Looper.getMainLooper().setMessageLogging(printer)
        }
    }

    override fun onChanged(value: Boolean) {
        watching = value && isStarted
    }

    private fun report(took: Long, message: String) {
        val extras = LinkedHashMap<String, Any>()
        extras["duration"] = took
        extras["message"] = message
        PluginHost.postToMainThread(DetectResult(BLOCK_CODE, tag, extras, this), null)
    }

    companion object {
        // The code of a block issue.
        const val BLOCK_CODE = 258
    }
}
