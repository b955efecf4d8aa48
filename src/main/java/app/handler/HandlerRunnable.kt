/*
 * When run, first removes the wrapped task from ThreadDispatcher.pendingTasks while holding that
 * collection's lock, then runs the task. Any throwable is logged, not propagated. Finally,
 * afterTask, if present, is posted to the main handler or to a new Handler on the given looper.
 */
package app.handler

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.handler.ThreadDispatcher.mainHandler
import app.handler.ThreadDispatcher.pendingTasks

class HandlerRunnable(
    private val task: Runnable,
    private val looper: Looper
) : Runnable {

    val afterTask: Runnable? = null
    val checkLooper = false

    override fun run() {
        synchronized(pendingTasks) {
            pendingTasks.remove(task)
        }
        try {

            task.run()

        } catch (e: Throwable) {
            // 任务异常仅记录日志
            Log.e("HandlerRunnable", "Posted task failed", e)
        }

        afterTask?.let {
            if (checkLooper || looper == mainHandler?.looper) {
                mainHandler?.post(it)
            } else {
                Handler(looper).post(it)
            }
        }
    }
}
