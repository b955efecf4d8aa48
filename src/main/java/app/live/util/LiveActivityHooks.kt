package app.live.util

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The live module's hooks that RalraTia registers for ActivityCallback. It keeps what it is told of: the newest
 * created activity, and since when the app has been in the background (0 while it is in the foreground).
 */
class LiveActivityHooks : ActivityCallback {
    @Volatile
    var lastActivity: WeakReference<Activity>? = null
        private set

    @Volatile
    var backgroundSince: Long = 0
        private set

    override fun onAttach(activity: Activity) {
        lastActivity = WeakReference(activity)
    }

    override fun start() {
        backgroundSince = System.currentTimeMillis()
    }

    override fun release() {
        backgroundSince = 0
    }
}
