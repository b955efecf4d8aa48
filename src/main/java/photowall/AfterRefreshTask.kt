package photowall

import kotlinx.coroutines.CoroutineScope

/**
 * Runs after RandomMatchListFragment has replaced its list with a refreshed first page: the list
 * goes back to its first row and the spinner stops.
 */
class AfterRefreshTask(private val owner: RandomMatchListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.recyclerView?.scrollToPosition(0)
        owner.swipeRefreshLayout?.isRefreshing = false
    }
}
