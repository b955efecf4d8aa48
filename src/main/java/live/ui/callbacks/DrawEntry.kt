package live.ui.callbacks

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.live.model4.UserProfile2
import kotlinx.coroutines.flow.Flow

/**
 * State of the room detail dialog's pages: the user card runs its request in this model's scope,
 * and each follow list page pages through the room's members with the size in intValue.
 */
class DrawEntry : ViewModel() {
    /** The page size of each members request; EntryFactory reads it when a request is made. */
    var intValue: Int = PAGE_SIZE

    /** The members of the room whose id is category, page by page. */
    fun followList(category: String): Flow<PagingData<UserProfile2>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE), pagingSourceFactory = EntryFactory(category, this)).flow

    private companion object {
        const val PAGE_SIZE = 15
    }
}
