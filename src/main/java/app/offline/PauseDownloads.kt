/*
 * Pauses every queued download that has not already stopped, with StartCallback hooks before and
 * after. The global paused flag is set before any handler is touched. Handlers are first collected
 * under TaskQueue.lock.
 */
package app.offline

import app.util3.AppUtils
import app.callback6.StartCallback
import app.download.info.TaskScheduler
import app.download3.TaskQueue
import app.download3.AbstractTaskRunner
import app.offlinesync.OfflineLogFacade

/**
 * 暂停下载请求。
 *
 * @property listener 回调
 */
class PauseDownloads(
    private val listener: StartCallback?
) {
    
    /**
     * 执行暂停下载。
     */
    suspend fun run() {
        OfflineLogFacade.instance.w("a763cac", "b13660108")
        
        listener?.onStart()
        // Set before the handlers are paused, so code that checks ResourceManager.paused sees the
        // pause while it is under way.
        ResourceManager.paused = true
        
        TaskScheduler.checkInitialized()
        
        app.device.AppUtils.logInfo(AppUtils.unscramble("DonpAnaald ogeMlraleswu"))
        
        val toPause = mutableListOf<AbstractTaskRunner>()
        // Skips tasks in PAUSE, ERROR or SUCCESS, and tasks without a handler.
        synchronized(TaskQueue.lock) {
            TaskQueue.pendingTasks.forEach { taskInfo ->
                if (taskInfo.status != "PAUSE" &&
                    taskInfo.status != "ERROR" &&
                    taskInfo.status != "SUCCESS") {
                    TaskQueue.handlers[taskInfo.taskId]?.let { handler ->
                        toPause.add(handler)
                    }
                }
            }
        }

        // pause() runs after the lock is released, going through the tasks in reverse queue order.
        toPause.asReversed().forEach { handler ->
            handler.pause()
        }
        
        listener?.onComplete()
    }
}
