package lifecycleext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * Ties a part of a screen to a lifecycle (ChatFragment binds its input panel to the view's): the
 * part observes it from now on, so it is told when the view goes.
 */
object LifecycleBinder {
    @JvmStatic
    fun bind(lifecycle: Lifecycle, observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
    }
}
