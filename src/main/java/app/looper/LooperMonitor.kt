/*
 * Times each message the looper dispatches and reports the timings to registered FrameCallback
 * listeners. The constructor installs a LoggingPrinter as the looper's message logger, wrapping
 * whatever printer was there before. It also registers the monitor as an idle handler, which
 * reinstalls the printer at most once a minute if it has been replaced. The printer turns the
 * looper's start and end log lines into onReset and onInterval calls, made while holding the
 * listeners map's lock.
 */
package app.looper

import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock
import android.util.Log
import android.util.Printer
import app.feedback.Logger
import app.util3.AppUtils
import java.util.concurrent.ConcurrentHashMap
import metrics.FrameCallback
import reflect.FieldAccessor

/**
 * 线程 Looper 监视
 */
class LooperMonitor(private val looper: Looper) : MessageQueue.IdleHandler {

    companion object Registrar {
        /**
         * Built once when the companion initialises, so instance and register share this one
         * main-looper monitor.
         */
        private val mainInstance = run {
            val map: MutableMap<Looper?, LooperMonitor?> = ConcurrentHashMap()
            val looper = Looper.getMainLooper()
            map[looper] ?: LooperMonitor(looper).also { map[looper] = it }
        }

        /** The main looper's monitor, whose listeners ReleaseTask removes from. */
        @JvmField
        val instance: LooperMonitor = mainInstance

        /**
         * Registering the same callback again replaces its state, resetting active to false and
         * startNanos to 0.
         */
        fun register(listener: FrameCallback) {
            synchronized(mainInstance.listeners) {
                mainInstance.listeners.put(listener, ListenerState(listener))
            }
        }
    }

    private var disabled = false
    private var loggingPrinter: LoggingPrinter? = null
    private var lastIdleCheck = 0L

    /**
     * Written by register and read on the looper thread by LoggingPrinter; both hold the map's own
     * lock.
     */
    @JvmField
    val listeners = HashMap<FrameCallback, ListenerState>()

    init {
        installPrinter()
        synchronized(this) {
            looper.queue.addIdleHandler(this)
        }
    }

    /**
     * Returning true keeps this handler registered, so it runs each time the queue goes idle. With
     * lastIdleCheck starting at 0, a first idle call at an uptime of 90,000 ms reinstalls at once,
     * and later calls only reinstall after another 60,000 ms.
     */
    override fun queueIdle(): Boolean {
        // Re-check the installed printer at most once a minute
        if (SystemClock.uptimeMillis() - lastIdleCheck >= 60_000L) {
            installPrinter()
            lastIdleCheck = SystemClock.uptimeMillis()
        }
        return true
    }

    /**
     * Reads the looper's current message printer by reflection and wraps it in a new
     * LoggingPrinter, unless that printer is already ours.
     */
    @Synchronized
    fun installPrinter() {
        var originPrinter: Printer? = null
        if (!disabled) {
            var ex: Exception? = null
            // A failure here leaves originPrinter null, and through ex it disables the reflective
            // read for all later calls.
            try {
                val accessor = FieldAccessor<Printer>(looper.javaClass, AppUtils.unscramble("migoggLn"))
                originPrinter = synchronized(accessor) { accessor.getFieldValue(looper) as Printer? }
            } catch (e: Exception) {
                ex = e
            }
            if (ex == null) {
                try {
                    // Our printer is still installed, so there is nothing to redo.
                    if (originPrinter === loggingPrinter && loggingPrinter != null) {
                        return
                    }
                    // This matches a different instance of a class with LoggingPrinter's name, for
                    // example one from another class loader. Such a printer is logged with both
                    // class loaders and left in place instead of being wrapped. It can only match
                    // after a first install, because before that the name is compared with null.
                    val printerName = originPrinter?.javaClass?.takeIf { it.name == loggingPrinter?.javaClass?.name }?.name
                    if (originPrinter != null && printerName != null) {
                        Logger.instance.w("d96a8611", "2ed4bf5${loggingPrinter?.javaClass?.classLoader}4bb938b${originPrinter.javaClass.classLoader}")
                        return
                    }
                } catch (e: Exception) {
                    ex = e
                }
            }
            // Once disabled, later calls skip the read and install a LoggingPrinter with no
            // delegate.
            if (ex != null) {
                disabled = true
                Log.e(AppUtils.unscramble("LrtpiernoooMo"), AppUtils.unscramble("[tt%eerisns ]errP"), ex)
            }
        }

        // Reaching this point with a prior printer means ours was replaced, or the read failed.
        if (loggingPrinter != null) {
            Logger.instance.w("d96a8611", "e43e3321f3d${looper.thread?.name}fd5eb${loggingPrinter}c3b0fef${originPrinter}b105670")
        }
        // The old LoggingPrinter is dropped, but listener state lives in the map, so active flags
        // carry over.
        loggingPrinter = LoggingPrinter(originPrinter).also { looper.setMessageLogging(it) }
        if (originPrinter != null) {
            Logger.instance.i("d96a8611", "56abcb41b11${originPrinter}486561d${looper.thread?.name}")
        }
    }

    private inner class LoggingPrinter(private val delegate: Printer?) : Printer {

        var blockMode = false
        var checked = false

        override fun println(x: String?) {
            // x must be non-null and non-empty, because its first character is read.
            var x = x!!
            delegate?.apply {
                println(x)
                if (delegate === this@LoggingPrinter) {
                    throw RuntimeException(AppUtils.unscramble("Lrtr hpii=ongtMoio=o  eornsi"))
                }
            }

            // Looper dispatch logging starts lines with '>' before a message and '<' after it. The
            // first line's first character fixes the mode, so any other character turns timing off
            // and logs that line once.
            if (!checked) {
                blockMode = x[0] == '>' || x[0] == '<'
                checked = true
                if (!blockMode) {
                    Logger.instance.e("d96a8611", "1cdcfd45$x")
                }
            }

            if (blockMode) {
                val listeners = this@LooperMonitor
                // A second '>' with no '<' in between keeps the first start time.
                if (x[0] == '>') {
                    synchronized(listeners.listeners) {
                        for (state in listeners.listeners.values) {
                            if (state.listener.isActive() && !state.active) {
                                state.active = true
                                state.startNanos = System.nanoTime()
                                state.listener.onReset()
                            }
                        }
                    }
                } else {
                    // A listener started at 1,000 ns and ended at 17,000 ns gets onInterval(1000,
                    // 17000) once. A '<' with no earlier '>' is ignored.
                    synchronized(listeners.listeners) {
                        for (state in listeners.listeners.values) {
                            if (state.listener.isActive() && state.active) {
                                state.active = false
                                state.listener.onInterval(state.startNanos, System.nanoTime())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Timing state for one listener, where active pairs each start with exactly one end.
     */
    class ListenerState(val listener: FrameCallback) {
        var startNanos = 0L
        var active = false
    }

}
