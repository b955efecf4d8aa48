package photowall

import kotlinx.coroutines.CoroutineScope

/**
 * RandomMatchListFragment.loadPage's request: this page of 20 users of the selected tab, which the
 * view model publishes to that tab's holder.
 */
class PageLoadTask(
    private val owner: RandomMatchListFragment,
    private val page: Int,
    private val refresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.viewModel.loadUserList(page, 20, owner.tabKey, refresh)
    }
}
