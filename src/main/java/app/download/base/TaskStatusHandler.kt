package app.download.base

import app.download.db.TaskRecord
import app.download3.TaskQueue
import app.util3.AppUtils
import com.normetra.lib.downloader.db.DownloadDatabase
import com.normetra.lib.downloader.publish.TaskInfo
import java.io.File

/**
 * Stand-in for the torrent task runner (TaskRestorer builds one for each saved torrent task): no
 * torrent engine is served to this build, so such a task cannot download. Waking it (cancel, as
 * TaskQueue and TaskScheduler run a queued task; start likewise) fails it with status ERROR, pause
 * sets PAUSE, and refresh removes its records, and its file when asked, as TaskCanceller does for a
 * task without a runner. Each status change is saved and handed to the queue.
 */
class TaskStatusHandler(
    private val record: TaskRecord,
    listener: TaskQueue.TaskStateListener,
    database: DownloadDatabase
) : BaseEntityAdapter(listener, database) {

    private val taskInfo = TaskInfo.fromRecord(record)

    override fun getInfo(): TaskInfo = taskInfo

    override fun getTag(): String = taskInfo.status

    override fun start() = cancel()

    override fun cancel() = changeStatus(AppUtils.unscramble("ERORR"))

    override fun pause() = changeStatus(AppUtils.unscramble("PASEU"))

    override suspend fun refresh(force: Boolean) {
        database.runInTransaction {
            if (force) File(record.folder, record.fileName).takeIf(File::exists)?.delete()
            database.getSegmentDao().deleteByKey(record.taskKey)
            database.getLogDao().deleteByTask(record.taskKey)
            database.getRequestDao().deleteByKey(record.taskKey)
        }
    }

    private fun changeStatus(status: String) {
        record.status = status
        taskInfo.status = status
        saveTask(record)
        queue.onTaskUpdated(taskInfo)
    }
}
