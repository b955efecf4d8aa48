/*
 * Sends Runnables either to the main thread or to the shared pool from ExecutorHolder. Loading
 * this object also starts a HandlerThread and builds a handler on its looper.
 */
package app.handler

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.util3.AppUtils
import java.util.concurrent.ThreadPoolExecutor

object ThreadUtils {

    // 后台任务共用一个全局线程池
    private val executor: ThreadPoolExecutor = ExecutorHolder.executor.value

    private val mainHandler = Handler(Looper.getMainLooper())
    private val logger = HandlerThread(AppUtils.unscramble("bq_a_taudekercehu"))
        .also { it.start() }
    private val schedulerHandler = Handler(logger.looper)

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        // On the main thread the runnable runs synchronously; from any other thread it is queued
        // and runs later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    @JvmStatic
    fun runInBackground(runnable: Runnable) {
        try {
            // Exceptions from execute are printed and not rethrown, so the caller is not told when
            // a task was not accepted.
            executor.execute(runnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
