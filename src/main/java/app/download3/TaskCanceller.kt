/*
 * Removes one task from every place it is kept. If a live handler exists, cancel passes deletion
 * to it. Otherwise it deletes the file when asked, removes the segment, log and request rows in
 * one transaction, and evicts the cache. In both cases it then clears the entry store, the pending
 * and completed lists, the handler map and the observed value, and finally reports on the main
 * thread.
 */
package app.download3

import app.device.AppUtils
import app.download4.DownloadCache
import app.downloader.core.EntryStore
import app.util3.AppUtils as TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Deletes all data of the specified task: in-memory state, database records
 * and, if requested, the local file.
 *
 * @see TaskQueue
 */
internal class TaskCanceller(
    private val taskId: String,
    private val deleteFile: Boolean,
    private val onFinished: (Boolean) -> Unit
) {

    suspend fun cancel() {
        val activeHandler = TaskQueue.handlers[taskId]
        if (activeHandler != null) {
            // A running handler is asked to refresh with the delete flag instead of having its
            // rows deleted directly here.
            activeHandler.refresh(deleteFile)
        } else {
            TaskQueue.database.runInTransaction {
                if (deleteFile) {
                    // The segment row is read before it is deleted in the same transaction,
                    // because it holds the folder and file name needed to find the file.
                    TaskQueue.database.getSegmentDao().get(taskId)?.also {
                        File(it.folder, it.fileName).takeIf(File::exists)?.delete()
                    }
                }
                TaskQueue.database.getSegmentDao().deleteByKey(taskId)
                TaskQueue.database.getLogDao().deleteByTask(taskId)
                TaskQueue.database.getRequestDao().deleteByKey(taskId)
            }
            DownloadCache.removeWhenReady(taskId)
        }
        // A missing entry store database throws here, after the steps above have already run and
        // before any in-memory list is cleared.
        val entryStore = EntryStore.database
            ?: throw IllegalStateException("${TextUtils.unscramble("pelthieaios ndl ta ritelcmfs ")}")
        EntryStore.entries.remove(taskId)
        // Failure to delete the status row is only logged, so the in-memory cleanup below still
        // runs.
        try {
            entryStore.getStatusDao().deleteTask(taskId)
        } catch (e: Exception) {
            AppUtils.logError("${TextUtils.unscramble("dea ayolease mbKr y etrtkteae,dtr ")}$e")
        }

        // Both lists change under TaskQueue.lock. Concurrency is adjusted only when a pending task
        // was removed.
        synchronized(TaskQueue.lock) {
            TaskQueue.pendingTasks.find { it.taskId == taskId }?.also {
                TaskQueue.pendingTasks.remove(it)
                TaskQueue.refreshPendingLiveData()
                TaskQueue.adjustConcurrency()
            }
            TaskQueue.completedTasks.find { it.taskId == taskId }?.also {
                TaskQueue.completedTasks.remove(it)
                TaskQueue.refreshCompletedLiveData()
            }
        }
        TaskQueue.handlers.remove(taskId)
        TaskQueue.hashMap[taskId]?.postValue(null)

        withContext(Dispatchers.Main) {
            // Only true is ever passed; failures surface as exceptions thrown from cancel instead.
            onFinished(true)
        }
    }
}
