/*
 * Sets up network-state tracking when the singleton is first accessed, and makes task resumption
 * depend on an initialization flag. The init block gives the context to NetworkMonitor, registers
 * a NetworkStateCallback with the ConnectivityManager, and sets NetworkMonitor's network type and
 * Wi-Fi flag. resumeTask looks up the task's handler in TaskQueue. Depending on how many tasks are
 * active and on the caller's flag, it cancels that handler, pauses another task first, or pauses
 * the handler unless the task is already pending.
 */
package app.download.info

import android.net.ConnectivityManager
import android.net.NetworkRequest
import app.ralratia.RalraTiaBridge
import app.download3.TaskQueue
import app.downloader.core.DownloadConfig
import app.downloader.core.NetworkMonitor
import app.downloader.core.NetworkStateCallback
import app.device.AppUtils as LogUtil
import app.prefs2.NetworkUtil2
import app.util3.AppUtils

object TaskScheduler {
    /**
     * This object never sets the flag; checkInitialized throws until some caller sets it to true.
     */
    @JvmField
    var initialized = false


    init {
        // Registers for connectivity changes and records the current network type.
        val context = RalraTiaBridge.getContext()
        // NetworkMonitor.context is set before the callback is registered and before the network
        // name is read.
        NetworkMonitor.context = context

        val networkRequest = NetworkRequest.Builder().build()
        // A missing ConnectivityManager stops initialization with an exception. A failed callback
        // registration below is only logged, and the network type is still recorded.
        val cm = context.getSystemService(AppUtils.unscramble("ccteyinntiov")) as ConnectivityManager?
        if (cm == null) throw NullPointerException(AppUtils.unscramble("nctctnlernotygloa upoteteaeola.nMu   dCil -nnnnoii ndas anctvybnt.re"))
        try {
            cm.registerNetworkCallback(networkRequest, NetworkStateCallback(context))
        } catch (ex: Exception) {
            RalraTiaBridge.service.e(AppUtils.unscramble("NritoenorowMtk"), AppUtils.unscramble("rtbe,eargloC Nrle akrc") + ex)
        }
        // When there is no connection, a fixed marker string is stored instead of a network name,
        // and isWifi matches only the exact lowercase "wifi".
        val networkType: String? = if (NetworkUtil2.isNetworkConnected(context)) {
            NetworkUtil2.getNetworkName(NetworkMonitor.context)
        } else {
            AppUtils.unscramble("nentt_o")
        }
        NetworkMonitor.networkType = networkType
        NetworkMonitor.isWifi = networkType == "wifi"
    }

    @JvmStatic
    fun resumeTask(taskId: String?, setPostAfterCurrentTaskFinishes: Boolean) {
        checkInitialized()
        LogUtil.logInfo(AppUtils.unscramble("DonsT=lgaknetoaaatwrM  d sr") + taskId)
        if (TaskQueue.handlers.containsKey(taskId)) {
            // DownloadConfig here is the imported core class, not the one in this package. Example
            // with a limit of 3: with 2 active tasks the handler is cancelled directly; with 3
            // active, the caller's flag picks the branch.
            if (TaskQueue.countActive() < DownloadConfig.maxRetries) {
                TaskQueue.handlers.get(taskId)!!.cancel()
            } else {
                if (setPostAfterCurrentTaskFinishes) {
                    TaskQueue.pauseLastActive()
                    TaskQueue.handlers.get(taskId)!!.cancel()
                } else {
                    // Skip if the task is already pending in the START state.
                    var scheduledToRun = false
                    // Linear scan over all pending tasks; an entry with the same id but any status
                    // other than "START" does not stop the pause.
                    for (task in TaskQueue.pendingTasks) {
                        if (task.taskId == taskId && task.status == "START") {
                            scheduledToRun = true
                            break
                        }
                    }
                    if (!scheduledToRun) {
                        TaskQueue.handlers.get(taskId)!!.pause()
                    }
                }
            }
        }
    }

    @JvmStatic
    fun checkInitialized() {
        if (initialized) return
        throw IllegalStateException(AppUtils.unscramble("Pelfe teanti!cio! gfaorlhsdcl! ms "))
    }
}
