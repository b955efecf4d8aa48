package photowall

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * RandomMatchListFragment's lifecycle hook: when the page stops, the match panel it may have opened
 * is closed again (its jobs cancelled, the activity's root view shown at full alpha).
 */
class MatchLifecycleObserver(private val owner: RandomMatchListFragment) : DefaultLifecycleObserver {
    override fun onStop(lifecycleOwner: LifecycleOwner) {
        owner.fadeAnimator.cancel()
        owner.toggleFragmentView(false)
    }
}
