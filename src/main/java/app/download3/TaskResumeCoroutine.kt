/*
 * Looks up task info for a caller on any dispatcher. The DAO read runs in the caller's context,
 * and TaskQueue.database has to be initialized first, or the lateinit access throws.
 */
package app.download3

import com.normetra.lib.downloader.publish.TaskInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 先取运行中任务的信息，没有则查数据库，结果在主线程回调
suspend fun resumeTask(taskId: String, callback: (TaskInfo?) -> Unit) {
    var taskInfo: TaskInfo? = TaskQueue.handlers[taskId]?.info
    if (taskInfo == null) {
        val taskRecord = TaskQueue.database.getSegmentDao().get(taskId)
        if (taskRecord != null) {
            taskInfo = TaskInfo.Factory.fromRecord(taskRecord)
        } else {
            taskInfo = null
        }
    }
    withContext(Dispatchers.Main) {
        callback(taskInfo)
    }
}
