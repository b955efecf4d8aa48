package appinit

import android.util.Log
import app.util3.Logger2

/**
 * Collects the errors that no code catches: init() puts itself in front of the thread's default
 * uncaught-exception handler, writes each such error to the app log (the full stack trace to
 * logcat as well in debug builds) and hands it on to the handler that stood before, so the process
 * still ends as it would have.
 */
object ErrorCollector : Thread.UncaughtExceptionHandler {
    private const val TAG = "ErrorCollector"

    @Volatile
    private var debug = false

    private var previous: Thread.UncaughtExceptionHandler? = null

    @JvmStatic
    fun init() {
        val current = Thread.getDefaultUncaughtExceptionHandler()
        if (current === this) return
        previous = current
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    @JvmStatic
    fun setDebug(enabled: Boolean) {
        debug = enabled
    }

    override fun uncaughtException(thread: Thread, error: Throwable) {
        try {
            Logger2.e(TAG, thread.name + ": " + error, error)
            if (debug) {
                Log.e(TAG, Log.getStackTraceString(error))
            }
        } catch (ignored: Throwable) {
            // Logging must not hide the original error.
        }
        previous?.uncaughtException(thread, error)
    }
}
