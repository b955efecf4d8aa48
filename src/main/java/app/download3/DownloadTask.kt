package app.download3

import app.download.DownloadHelper2
import app.download.base.BaseEntityAdapter
import app.download.db.LogEntry
import app.download.db.TaskRecord
import app.downloader.core.NetworkMonitor
import app.downloader.core.SizeLimits
import app.ralratia.RalraTiaBridge
import app.util3.AppUtils
import com.normetra.lib.downloader.db.DownloadDatabase
import com.normetra.lib.downloader.publish.TaskInfo
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * The HTTP runner of one saved download task (TaskRestorer builds one for every task that is not a
 * torrent). cancel(), the name TaskQueue, TaskScheduler and RetryDelayCoroutine use to run a queued
 * task, starts it: each segment of the task (its LogEntry rows, or one open-ended segment for a task
 * without rows) is copied into the task's ".xdl" partial file by a DownloadLoop over its own
 * AccountRepository worker, while SpeedCalculator posts progress and speed every second. When every
 * segment is done the partial file takes the task's name and the task is SUCCESS. A segment that
 * asks for a retry puts the task in RETRY, and RetryDelayCoroutine runs it again after its back-off;
 * a failure while offline waits for the network (TaskQueue's WaitNetworkListener wakes it), any
 * other failure makes it ERROR.
 */
class DownloadTask(
    @JvmField val request: TaskRecord,
    listener: TaskQueue.TaskStateListener,
    database: DownloadDatabase
) : BaseEntityAdapter(listener, database) {

    @JvmField
    val taskInfo: TaskInfo = TaskInfo.fromRecord(request)

    /** The byte counts of the current speed window, shared by the segments' ProgressListeners. */
    @JvmField
    val slotLimiter = SizeLimits()

    @JvmField
    var retryCount = 0

    @JvmField
    var retryJob: Job? = null

    @Volatile
    @JvmField
    var job: Job? = null

    @Volatile
    private var workers: List<AccountRepository> = emptyList()

    /** The bytes written over all segments; before the first run, the count the task was saved with. */
    fun getDownloadedBytes(): Long {
        val current = workers
        if (current.isEmpty()) return taskInfo.finishTime
        // A finished segment of unknown length keeps -1: its bytes are what the file holds past its start.
        return current.sumOf {
            if (it.downloadedBytes == -1L) maxOf(0L, it.destinationFile.length() - it.entry.offset) else it.downloadedBytes
        }
    }

    override fun getInfo(): TaskInfo = taskInfo

    override fun getTag(): String = request.status

    override fun start() = cancel()

    override fun cancel() {
        // A running task keeps its job, and a finished one is not downloaded again.
        if (job?.isActive == true || request.status == AppUtils.unscramble("SSESCCU")) return
        retryJob?.cancel()
        retryJob = null
        if (request.startedAt == 0L) request.startedAt = System.currentTimeMillis()
        taskInfo.timeout = request.startedAt
        // The queue calls this while it walks its pending list under its lock, so the status
        // reaches the queue from the job, not from here.
        job = CoroutineScopes.defaultScope.launch(Dispatchers.IO) {
            changeStatus(AppUtils.unscramble("STRTA"))
            download()
        }
    }

    override fun pause() {
        val running = job
        running?.cancel()
        retryJob?.cancel()
        retryJob = null
        // As in cancel(), the queue hears of it later: after the job has saved its segments.
        CoroutineScopes.defaultScope.launch {
            running?.join()
            updateProgress(request, true)
            changeStatus(AppUtils.unscramble("PASEU"))
        }
    }

    override suspend fun refresh(force: Boolean) {
        job?.cancelAndJoin()
        retryJob?.cancel()
        database.runInTransaction {
            if (force) {
                File(request.folder, request.fileName).takeIf(File::exists)?.delete()
                FileUtils.tempFileFor(request.folder, request.fileName).takeIf(File::exists)?.delete()
            }
            database.getSegmentDao().deleteByKey(request.taskKey)
            database.getLogDao().deleteByTask(request.taskKey)
            database.getRequestDao().deleteByKey(request.taskKey)
        }
    }

    private suspend fun download() {
        try {
            if (!NetworkMonitor.isNetworkAvailable()) {
                changeStatus(AppUtils.unscramble("WNR_KTTIEOAW"))
                return
            }
            val partialFile = FileUtils.tempFileFor(request.folder, request.fileName)
            val segmentWorkers = loadSegments().map { AccountRepository(this, it, partialFile) }
            workers = segmentWorkers
            coroutineScope {
                val speed = launch(block = SpeedCalculator(this@DownloadTask, null) as suspend CoroutineScope.() -> Unit)
                segmentWorkers.map {
                    launch(block = DownloadLoop(it, null) as suspend CoroutineScope.() -> Unit)
                }.joinAll()
                speed.cancel()
            }
            if (segmentWorkers.any { it.retrying }) {
                changeStatus(AppUtils.unscramble("RERYT"))
                retryJob = CoroutineScopes.defaultScope.launch(
                    block = RetryDelayCoroutine(this, null) as suspend CoroutineScope.() -> Unit
                )
            } else {
                finish(partialFile)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            request.failureReason = e.toString()
            // An offline failure waits for the network; TaskQueue's WaitNetworkListener runs it again.
            changeStatus(AppUtils.unscramble(if (NetworkMonitor.isConnected) "ERORR" else "WNR_KTTIEOAW"))
        }
    }

    /** The task's saved segments, or one open-ended segment from 0 that is saved for the next run. */
    private fun loadSegments(): List<LogEntry> {
        val saved = database.getLogDao().queryByTask(request.taskKey)?.filterIsInstance<LogEntry>().orEmpty()
        if (saved.isNotEmpty()) return saved
        val length = if (request.contentLength > 0L) request.contentLength else -1L
        val whole = LogEntry(request.taskKey, 0L, length, 0L, System.currentTimeMillis(), 0, null, null)
        database.getLogDao().insertSegments(whole)
        return listOf(whole)
    }

    private fun finish(partialFile: File) {
        val target = File(request.folder, request.fileName)
        if (!DownloadHelper2.moveFile(RalraTiaBridge.getContext(), partialFile, target)) {
            throw IllegalStateException(target.path)
        }
        val size = target.length()
        request.bytesDone = size
        if (request.contentLength <= 0L) request.contentLength = size
        taskInfo.finishTime = size
        taskInfo.totalLength = request.contentLength
        updateProgress(request, true)
        changeStatus(AppUtils.unscramble("SSESCCU"))
    }

    private fun changeStatus(status: String) {
        request.status = status
        taskInfo.status = status
        saveTask(request)
        queue.onTaskUpdated(taskInfo)
    }
}
