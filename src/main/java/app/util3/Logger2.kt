package app.util3

import android.util.Log

/**
 * The app's log: each call writes one line to the Android log under the caller's tag, at the level
 * that its name gives. The code reaches this one object as Logger2, Logger2.INSTANCE, Logger2.instance,
 * Logger2.logger and Logger2.Logger.
 */
object Logger2 {
    @JvmField
    val instance: Logger2 = this

    @JvmField
    val logger: Logger2 = this

    @JvmField
    val Logger: Logger2 = this

    /** The folder for log files; the application sets it at start, LogManager reads it. */
    var logDir: String = ""

    /** The second folder for log files, which the application sets at start beside logDir. */
    var secondaryLogDir: String = ""

    /** Whether the banner line (time zone and pid) was written in this process. */
    var bannerPrinted = false

    /** The writer of log lines: this log itself. */
    fun writer(): Logger2 = this

    private fun write(priority: Int, tag: String?, msg: String?, tr: Throwable?) {
        val text = if (tr == null) msg.toString() else msg + '\n' + Log.getStackTraceString(tr)
        Log.println(priority, tag ?: "", text)
    }

    @JvmStatic
    fun v(tag: String?, msg: String?) = write(Log.VERBOSE, tag, msg, null)

    @JvmStatic
    fun trace(tag: String?, msg: String?) = write(Log.VERBOSE, tag, msg, null)

    @JvmStatic
    fun d(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg, null)

    @JvmStatic
    fun debug(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg, null)

    @JvmStatic
    fun logDebug(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg, null)

    @JvmStatic
    fun i(tag: String?, msg: String?) = write(Log.INFO, tag, msg, null)

    @JvmStatic
    fun info(tag: String?, msg: String?) = write(Log.INFO, tag, msg, null)

    @JvmStatic
    fun log(tag: String?, msg: String?) = write(Log.INFO, tag, msg, null)

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) = write(Log.INFO, tag, msg, null)

    @JvmStatic
    fun write(tag: String?, msg: String?) = write(Log.INFO, tag, msg, null)

    @JvmStatic
    fun w(tag: String?, msg: String?) = write(Log.WARN, tag, msg, null)

    @JvmStatic
    fun warn(tag: String?, msg: String?) = write(Log.WARN, tag, msg, null)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.ERROR, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun error(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.ERROR, tag, msg, tr)

    @JvmStatic
    fun logError(tag: String?, msg: String?) = write(Log.ERROR, tag, msg, null)

    /** logError with the throwable that caused it. */
    @JvmStatic
    fun logError(tag: String?, message: String?, t: Throwable?) = write(Log.ERROR, tag, message, t)
}
