package app.tasks

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.billing.sync.PayManager

/**
 * PayManager.registerActivity's lifecycle task, run on the main thread: it watches the registered
 * activity and unregisters it from the manager when the activity is destroyed, which frees its
 * slot for the next instance. [kind] is the task kind the caller passes (4, the only one).
 */
class GameType(
    private val kind: Int,
    private val activity: AppCompatActivity,
    private val manager: PayManager,
) : Runnable {
    override fun run() {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                manager.unregisterActivity(activity)
            }
        })
    }
}
