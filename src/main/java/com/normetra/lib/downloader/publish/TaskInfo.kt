package com.normetra.lib.downloader.publish

import app.download.db.TaskRecord
import app.util3.AppUtils

/**
 * What the download queue shows of one task (TaskQueue's lists and live data, TaskComparator,
 * SpeedCalculator). Two infos are equal when they name the same task, so a newer info replaces the
 * stored one in TaskQueue's lists. finishTime holds the bytes done (SpeedCalculator and
 * TaskRestorer set it so), message the speed text, timeout the start time (active tasks sort by
 * it), totalLength the content length. DEFAULT_FLAGS is 0.
 */
class TaskInfo(
    @JvmField val taskId: String,
    @JvmField var status: String,
    @JvmField var finishTime: Long,
    @JvmField var message: String,
    @JvmField var timeout: Long,
    @JvmField var totalLength: Long
) {

    companion object Factory {
        const val DEFAULT_FLAGS = 0

        fun fromRecord(record: TaskRecord): TaskInfo = TaskInfo(
            record.taskKey ?: AppUtils.unscramble(""),
            record.status ?: AppUtils.unscramble(""),
            record.bytesDone,
            AppUtils.unscramble(""),
            record.startedAt,
            record.contentLength
        )
    }

    override fun equals(other: Any?): Boolean = other is TaskInfo && other.taskId == taskId

    override fun hashCode(): Int = taskId.hashCode()
}
