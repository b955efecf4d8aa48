/*
 * Drains the unread-count channel as a flow, handing each count to updateUnreadCount until the
 * channel closes.
 */
package recent

import kotlinx.coroutines.flow.consumeAsFlow

internal class UnreadCountCollector(private val viewModel: RecentViewModel) {
    suspend fun collect() {
        viewModel.unreadCounts.consumeAsFlow().collect { count ->
            viewModel.updateUnreadCount(count)
        }
    }
}
