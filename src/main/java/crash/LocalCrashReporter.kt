package crash

import android.os.Looper
import android.util.Log
import app.util3.Logger2
import appcontext.AppContext
import java.io.File

/**
 * The crash reporter that RalraTia hands out for CrashReporter. No hosted crash service is reached:
 * a crash is written as a record file under files/crash before the previous handler ends the
 * process, and the records of earlier runs are written to the app log by flushPending() (the
 * application's CrashReporterTask runs it off the main thread) and then removed.
 */
class LocalCrashReporter : CrashReporter {
    private var directory: File? = null

    override fun init() {
        val context = AppContext.context ?: return
        directory = File(context.filesDir, "crash").apply { mkdirs() }
    }

    override fun start() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous is Handler) return
        Thread.setDefaultUncaughtExceptionHandler(Handler(this, previous))
    }

    /** Writes the main thread's current stack to the log, which shows where the start is spending its time. */
    override fun reportSlowLaunch() {
        val trace = Looper.getMainLooper().thread.stackTrace.joinToString("\n") { "    at $it" }
        Logger2.w(TAG, "slow launch\n$trace")
    }

    override fun getType(): ReporterType = ReporterType.Local

    /** Writes each crash record left by an earlier run to the log and deletes it. */
    fun flushPending() {
        val records = directory?.listFiles() ?: return
        for (record in records.sortedBy { it.name }) {
            try {
                Logger2.e(TAG, "crash of an earlier run (" + record.name + ")\n" + record.readText())
            } finally {
                record.delete()
            }
        }
    }

    private fun record(thread: Thread, error: Throwable) {
        val dir = directory ?: return
        File(dir, System.currentTimeMillis().toString() + ".txt")
            .writeText(thread.name + "\n" + Log.getStackTraceString(error))
    }

    private class Handler(
        private val reporter: LocalCrashReporter,
        private val previous: Thread.UncaughtExceptionHandler?,
    ) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, error: Throwable) {
            try {
                reporter.record(thread, error)
            } catch (ignored: Throwable) {
                // The record is lost, but the crash still reaches the previous handler.
            }
            previous?.uncaughtException(thread, error)
        }
    }

    companion object {
        private const val TAG = "CrashReporter"
    }
}
