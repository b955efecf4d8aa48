package common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util3.ActivityStack

/**
 * Follows the whole process coming to the foreground and going to the background, and reports how
 * long it stayed in the background.
 */
class AppForegroundObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        ActivityStack.appInForeground = true
        ActivityStack.trackBackgroundDuration(false)
    }

    override fun onStop(owner: LifecycleOwner) {
        ActivityStack.appInForeground = false
        ActivityStack.trackBackgroundDuration(true)
    }
}
