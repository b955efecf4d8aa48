package app.download3

import app.download.db.LogEntry
import app.download.info.UploadPayload
import app.downloader.core.DownloadConfig
import app.downloader.core.SizeLimits
import java.io.File
import java.net.URI
import kotlinx.coroutines.ensureActive

/**
 * The worker of one segment of a DownloadTask, the state DownloadLoop copies it with: the segment's
 * row (entry), the task's source and partial file, the bytes written so far (starting at the row's
 * saved position), the range alignment CachingSource takes for the source's host, and the retry
 * state DownloadLoop keeps. Its ProgressListener counts into the task's slotLimiter.
 */
class AccountRepository(
    @JvmField val owner: DownloadTask,
    @JvmField val entry: LogEntry,
    @JvmField val destinationFile: File
) {
    @JvmField
    val source: UploadPayload = owner.request.metadata

    @JvmField
    var downloadedBytes: Long = entry.position

    /** CachingSource's chunkAligned: the source's host is one whose ranges are aligned to chunks. */
    @JvmField
    val client: Boolean = DownloadConfig.matchesRangeAlignHost(runCatching { URI(source.url).host }.getOrNull().orEmpty())

    /** CachingSource's chunkSize. */
    @JvmField
    val requestHeaders: Long = DownloadConfig.getLargeLimit()

    @JvmField
    val slotLimiter: SizeLimits? = owner.slotLimiter

    @JvmField
    val progressListener = ProgressListener(this)

    @JvmField
    var retrying = false

    @JvmField
    var httpRetries = 0

    companion object {
        /** Throws the task's cancellation once the task was paused or removed. */
        @JvmStatic
        fun ensureActive(task: AccountRepository) {
            task.owner.job?.ensureActive()
        }

        /** Writes the bytes done back to the segment's row; a forced report also times and saves the task. */
        @JvmStatic
        fun reportProgress(task: AccountRepository, force: Boolean) {
            task.entry.position = task.downloadedBytes
            if (force) {
                task.owner.taskInfo.finishTime = task.owner.getDownloadedBytes()
                task.owner.updateProgress(task.owner.request, true)
            }
        }

        /** Saves the segment's row, so a later run resumes from its position. */
        @JvmStatic
        fun saveProgress(task: AccountRepository) {
            task.owner.database.getLogDao().insertSegments(task.entry)
        }
    }
}
