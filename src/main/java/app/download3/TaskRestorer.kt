/*
 * Rebuilds in-memory download state from the database. restore queries segments matching a fixed
 * set of statuses, turns each into a runner, registers it in TaskQueue.handlers and collects its
 * info. It then appends all the infos to the pending list, adjusts concurrency, refreshes
 * observers and opens readyCondition.
 */
package app.download3

import app.device.AppUtils
import app.download.base.SharedListHolder
import app.download.base.TaskStatusHandler
import app.download.db.LogEntry
import app.fetch.error.FileUrlException
import app.util3.AppUtils as TextUtils
import com.normetra.lib.downloader.publish.TaskInfo

/**
 * Restores unfinished tasks from the database into [TaskQueue].
 */
internal object TaskRestorer {

    /**
     * Restores in-memory data from database.
     */
    fun restore() {
        val tasksToRestore = TaskQueue.database.getSegmentDao().getByKeys(
            "${TextUtils.unscramble("STRTA")}",
            "${TextUtils.unscramble("PASEU")}",
            "${TextUtils.unscramble("PNIGNDE")}",
            "${TextUtils.unscramble("ERORR")}",
            "${TextUtils.unscramble("RERYT")}",
            "${TextUtils.unscramble("WNR_KTTIEOAW")}"
        )

        AppUtils.logInfo("${TextUtils.unscramble("loakDanonamd DTboad tlo=sCourwdFo l")}${tasksToRestore?.size}")
        // A null query result skips everything below, including opening readyCondition.
        tasksToRestore?.also { segments ->
            val infos = ArrayList<TaskInfo>(segments.size)

            segments.forEach {
                try {
                    // Active tasks are reset to a status that the query above also matches, so
                    // they are queued again rather than left marked as running.
                    if (TaskQueue.isActiveStatus(it.status)) {
                        it.status = "${TextUtils.unscramble("PNIGNDE")}"
                    }
                    // A segment whose errorMessage holds the BitTorrent MIME type becomes a
                    // TaskStatusHandler added to the shared list. Every other segment becomes a
                    // DownloadTask.
                    val isTorrent = it.errorMessage == "application/x-bittorrent"
                    val taskKey = it.taskKey
                    val runner = if (isTorrent) {
                        TaskStatusHandler(it, TaskQueue.taskStateListener, TaskQueue.database)
                            .also(SharedListHolder.sharedList.value::add)
                    } else {
                        DownloadTask(
                            it, TaskQueue.taskStateListener, TaskQueue.database
                        ).apply {
                            // A successful task takes finishTime from bytesDone. Otherwise it is
                            // the sum of its logged lengths; for example, logs of 100 and 250 give
                            // 350, and no logs give 0.
                            taskInfo.finishTime = if (it.status == "SUCCESS") {
                                it.bytesDone
                            } else {
                                TaskQueue.database.getLogDao().queryByTask(taskKey)?.sumOf { log ->
                                    (log as LogEntry).length
                                } ?: 0L
                            }
                        }
                    }
                    TaskQueue.handlers[taskKey] = runner
                    infos.add(runner.info)
                } catch (e: Throwable) {
                    // One failing segment aborts the whole restore, wrapped with that segment's
                    // URL. The infos collected so far never reach the pending list, though
                    // handlers already registered remain.
                    throw FileUrlException(it.metadata.url, e)
                }
            }
            // Only the append is locked. Adjusting concurrency, refreshing observers and finally
            // opening readyCondition all happen after the pending list is filled.
            synchronized(TaskQueue.lock) {
                TaskQueue.pendingTasks.addAll(infos)
            }
            TaskQueue.adjustConcurrency()
            TaskQueue.refreshPendingLiveData()
            TaskQueue.readyCondition.open()
        }
    }
}
