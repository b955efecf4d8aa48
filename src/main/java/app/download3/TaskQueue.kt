/*
 * Keeps the shared in-memory state of download tasks. A pending list and a completed list are
 * guarded by lock, handlers maps each taskId to its runner, and LiveData holders publish snapshots
 * of the lists. Updates arrive through TaskStateListener, which moves each TaskInfo between the
 * lists, then either re-sorts the pending list or rebalances how many tasks are active, and
 * finally posts fresh snapshots. WaitNetworkListener calls cancel() on runners tagged WAIT_NETWORK
 * once a connectivity check passes.
 */
package app.download3

import android.os.ConditionVariable
import androidx.lifecycle.MutableLiveData
import app.ralratia.RalraTiaBridge
import app.downloader.core.DownloadConfig
import app.downloader.core.NetworkMonitor
import app.util3.AppUtils
import com.normetra.lib.downloader.db.DownloadDatabase
import com.normetra.lib.downloader.publish.TaskInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object TaskQueue {

    @JvmStatic
    fun isActiveStatus(status: String): Boolean {
        // Only these three statuses are counted by countActive and chosen by the pause logic;
        // PENDING and every other status count as inactive.
        return status == "START" || status == "RETRY" || status == "WAIT_NETWORK"
    }

    /**
     * 统计当前活动任务数量
     * @return 活动任务数量
     */
    fun countActive(): Int {
        var activeCount = 0
        val lock = lock
        // The count runs under lock so the list cannot change while it is read; for example,
        // statuses START, PENDING, RETRY give 2.
        synchronized(lock) {
            for (taskInfo in pendingTasks) {
                activeCount += if (isActiveStatus(taskInfo.status)) 1 else 0
            }
        }
        return activeCount
    }

    @JvmField
    val readyCondition = ConditionVariable()

    /**
     * Null until a refresh method first creates the holder under this; the same instance is reused
     * after that.
     */
    var pendingLiveData: MutableLiveData<List<TaskInfo>>? = null
    var completedLiveData: MutableLiveData<List<TaskInfo>>? = null
    @JvmField
    val completedTasks = ArrayList<TaskInfo>(8)
    val pendingTasks = ArrayList<TaskInfo>(4)
    @JvmField
    val lock = Any()
    private val lazyHandlers = lazy(HandlerMapSupplier)
    /**
     * Per-task LiveData keyed by taskId, backed by a map that is created on first access;
     * TaskStateListener posts only to ids that already have an entry, so an observer's entry has
     * to exist before the update arrives.
     */
    val hashMap : HashMap<String, MutableLiveData<TaskInfo>>
        get() = lazyHandlers.value

    @JvmField
    val handlers = HashMap<String, AbstractTaskRunner>()
    lateinit var database: DownloadDatabase

    // 暂停队列中最靠后的一个活动任务
    fun pauseLastActive() {
        val lock = lock
        synchronized(lock) {
            // Scans from the tail and stops at the first active task it finds; if that task has no
            // handler, nothing is paused.
            var i = pendingTasks.size - 1
            while (i >= 0) {
                val taskInfo = pendingTasks[i]
                if (!isActiveStatus(taskInfo.status)) {
                    i--
                    continue
                }
                handlers[taskInfo.taskId]?.pause()
                break
            }
        }
    }

    // 动态调整执行队列
    fun adjustConcurrency() {
        // A positive diff means fewer active tasks than DownloadConfig.maxRetries, a negative one
        // means more. For example, a limit of 3 with 5 active gives -2, so two active tasks from
        // the tail are paused. diff is computed before lock is taken.
        var diff = DownloadConfig.maxRetries - countActive()
        RalraTiaBridge.service.d(
            AppUtils.unscramble("DoshnieatlcDwodarp"),
            AppUtils.unscramble("cgoakiwTnDaMofdxo=alsn") + DownloadConfig.maxRetries + AppUtils.unscramble(", ") +
                AppUtils.unscramble("doauwSonr=toCdattln") + countActive()
        )
        synchronized(lock) {
            if (diff > 0) {
                // Goes front to back and calls cancel() on the handlers of up to diff PENDING
                // tasks; a PENDING task with no handler still uses up one step of diff.
                for (taskInfo in pendingTasks) {
                    if (taskInfo.status == "PENDING") {
                        if (diff <= 0) break
                        handlers[taskInfo.taskId]?.cancel()
                        diff--
                    }
                }
            } else if (diff < 0) {
                // Goes from the tail and pauses active tasks until diff reaches 0, so the tasks
                // nearest the end are paused first.
                var i = pendingTasks.size - 1
                while (i >= 0) {
                    val taskInfo = pendingTasks[i]
                    if (isActiveStatus(taskInfo.status)) {
                        if (diff >= 0) break
                        handlers[taskInfo.taskId]?.pause()
                        diff++
                    }
                    i--
                }
            }
        }
    }

    object TaskMapSupplier : () -> HashMap<String, Any> {
        override fun invoke(): HashMap<String, Any> = HashMap()
    }

    /**
     * 监听网络变化事件
     */
    @JvmField
    val waitNetworkListener = WaitNetworkListener()

    class WaitNetworkListener : NetworkMonitor.Listener {
        override fun onNetworkChanged() {
        }

        override fun resumeWaitingTasks() {
            val lock = lock
            synchronized(lock) {
                for (task in pendingTasks) {
                    val handler = handlers[task.taskId]
                    // Only runners tagged WAIT_NETWORK are handled; the debug path and the normal
                    // path use different connectivity checks.
                    if (handler != null && handler.tag == "WAIT_NETWORK") {
                        if (DownloadConfig.debugEnabled) {
                            // In debug mode, a null NetworkMonitor.context throws
                            // IllegalStateException. If isConnected is false nothing is cancelled,
                            // because the check below is skipped whenever debugEnabled is set.
                            check(NetworkMonitor.context != null) {
                                AppUtils.unscramble("pelthi! iefla  e o!nrcdlttmssia")
                            }
                            if (NetworkMonitor.isConnected) {
                                handler.cancel()
                                continue
                            }
                        }
                        if (!DownloadConfig.debugEnabled && NetworkMonitor.isNetworkAvailable()) {
                            handler.cancel()
                        }
                    }
                }
            }
        }
    }

    /**
     * 监听任务变化事件
     */
    class TaskStateListener : TaskInfoCallback {
        override fun onTaskUpdated(updatedTask: TaskInfo) {
            val id = updatedTask.taskId
            // Posted before lock is taken; postValue hands the value to the main thread, and only
            // ids that have a registered LiveData receive it.
            if (hashMap.containsKey(id)) {
                hashMap[id]?.postValue(updatedTask)
            }

            val lock = lock
            synchronized(lock) {
                // A SUCCESS update is added once to the front of completedTasks and removed from
                // pendingTasks; contains and remove both depend on TaskInfo.equals.
                if (updatedTask.status == "SUCCESS") {
                    val completed = completedTasks
                    if (!completed.contains(updatedTask)) {
                        completed.add(0, updatedTask)
                    }
                    refreshCompletedLiveData()

                    // 移除待执行列表
                    val pending = pendingTasks
                    if (pending.contains(updatedTask)) {
                        pending.remove(updatedTask)
                    }
                } else {
                    val pending = pendingTasks
                    // Any other status keeps the task pending: a new task goes to the front, and a
                    // known one is replaced in place so the list holds the latest object.
                    if (!pending.contains(updatedTask)) {
                        pending.add(0, updatedTask)
                    } else {
                        pending[pending.indexOf(updatedTask)] = updatedTask
                    }
                }

                val status = updatedTask.status
                // The status is matched against unscrambled names. One match re-sorts the pending
                // list with TaskComparator; three others rerun adjustConcurrency while lock is
                // still held, which works because synchronized is reentrant.
                when (status) {
                    AppUtils.unscramble("STRTA") -> pendingTasks.sortWith(TaskComparator.INSTANCE)
                    AppUtils.unscramble("SSESCCU"),
                    AppUtils.unscramble("PASEU"),
                    AppUtils.unscramble("ERORR") -> adjustConcurrency()
                }
            }
            // Runs after lock is released; refreshPendingLiveData takes its own snapshot.
            refreshPendingLiveData()
        }
    }

    @JvmField
    val taskStateListener = TaskStateListener()

    fun refreshPendingLiveData() {
        // Copies the list under lock so observers never get the live, still-changing list; the
        // holder itself is created under this.
        val snapshot = synchronized(lock) { pendingTasks.toList() }
        val liveData = synchronized(this) {
            if (pendingLiveData == null) {
                val data = MutableLiveData<List<TaskInfo>>()
                data.postValue(snapshot)
                pendingLiveData = data
            }
            pendingLiveData!!
        }
        liveData.postValue(snapshot)
    }

    object ListSupplier : () -> ArrayList<TaskInfo> {
        override fun invoke(): ArrayList<TaskInfo> = ArrayList()
    }

    /**
     * If completedTasks is still empty when the live data is first created, LoadTasksJob is
     * launched on the default scope. The value set below then comes from the still-empty list.
     */
    fun refreshCompletedLiveData() {
        val snapshot = synchronized(lock) { completedTasks.toList() }
        // Guarded by this so concurrent callers share one holder; TaskStateListener calls this
        // method while it already holds lock.
        val liveData = synchronized(this) {
            if (completedLiveData == null) {
                val data = MutableLiveData<List<TaskInfo>>()
                if (snapshot.isEmpty()) {
                    CoroutineScopes.defaultScope.launch(block = LoadTasksJob(2, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    data.postValue(snapshot)
                }
                completedLiveData = data
            }
            completedLiveData!!
        }
        liveData.postValue(snapshot)
    }

    object HandlerMapSupplier : () -> HashMap<String, MutableLiveData<TaskInfo>> {
        override fun invoke(): HashMap<String, MutableLiveData<TaskInfo>> = HashMap()
    }
}
