/*
 * Draws one row of a lazily paged list. It reads the RelationDetails at the given index and
 * renders a BindRequestCard for it, passing card commands to itemContent.
 */
package app.live.match

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.bindrequest.BindRequestCard
import relation2.RelationCommand
import relation2.RelationDetails

class PagingItemContent(
    val items: LazyPagingItems<RelationDetails>,
    val itemContent: (data: RelationCommand) -> Unit
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // Reading items[index] signals to the paging library that this position was accessed. It
        // yields null for a placeholder that is not loaded, and such rows draw nothing.
        val details = items[index]
        if (details != null) {
            BindRequestCard(
                onCommand = itemContent,
                item = details
            )
        }
    }
}
