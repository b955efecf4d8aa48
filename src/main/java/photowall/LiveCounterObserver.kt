package photowall

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects the free-call-card count (UnreadCounter.counter, which UserInfoSync sets) while the
 * page lives: the SVGA entry shows while the user holds a card and hides at zero.
 */
class LiveCounterObserver(
    private val counter: StateFlow<Int>,
    private val owner: RandomMatchListFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        counter.collect { count ->
            owner.svgaImageView?.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }
}
