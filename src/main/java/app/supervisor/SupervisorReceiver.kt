/*
 * Singleton broadcast receiver for the supervisor. On its one recognised action it posts
 * SessionLoadTask(1) to the main handler, so that work runs after onReceive returns. stop removes
 * the stored listener from ProcessState.listeners, clears it and unregisters the receiver.
 * packageName must be set before permissionLazy is first read.
 */
package app.supervisor

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.backoff.ProcessState
import app.deeplink.SessionLoadTask
import app.feedback.Logger
import app.util3.AppUtils
import com.normetra.lib.goldeneye.lifecycle.supervisor.SupervisorTag
import lifecycle.BooleanListener
import lifecycle.MainHandlerProvider

internal object SupervisorReceiver : BroadcastReceiver() {
    @Volatile
    var instance: BooleanListener? = null
    val permissionLazy: Lazy<String> = lazy(PermissionProvider)
    var packageName: String? = null
    @JvmField
    var timerFactory: (() -> Unit)? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // Intents with a null or unmatched action are ignored.
        when (intent?.action) {
            AppUtils.decode("SV_AUSSDOLRTIENILERP") -> {
                MainHandlerProvider.mainHandler().post(SessionLoadTask(1))
            }
        }
    }

    fun stop(application: Application?) {
        // Nothing happens when no listener is stored, so a repeated stop does nothing.
        instance?.let {
            synchronized(ProcessState.listeners) { ProcessState.listeners.remove(it) }
            instance = null
            SupervisorTag.getTag()
            AppUtils.decode("")

            try {
                // An exception from unregistering, such as for a receiver never registered, is
                // swallowed so stop still logs.
                application?.unregisterReceiver(this)
            } catch (e: Throwable) {
            }

            Logger.instance.i(SupervisorTag.getTag(), "9d621cff67")
        }
    }

    internal object PermissionProvider: () -> String {
        /**
         * Throws if packageName is still null on first access; after a successful read the value
         * is cached, so later packageName changes are not seen.
         */
        override fun invoke() = packageName!! + ".goldeneye.permission.PROCESS_SUPERVISOR"
    }
}
