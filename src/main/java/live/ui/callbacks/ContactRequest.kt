package live.ui.callbacks

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.live.model4.UserProfile2
import app.live2.LiveApi
import app.util3.AppUtils

/**
 * The members of one room (liveId), loaded page by page from LiveApi.getRoomMembers. Pages start at
 * 1 and load forward only.
 */
class ContactRequest(
    private val liveId: String,
    private val pageSize: Int,
) : PagingSource<Int, UserProfile2>() {

    override fun getRefreshKey(state: PagingState<Int, UserProfile2>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.nextKey?.minus(1) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserProfile2> {
        val page = params.key ?: 1
        // A failed call becomes a null response and is returned as LoadResult.Error.
        val resp = runCatching { LiveApi.instance.getRoomMembers(liveId, page, pageSize) }.getOrNull()
        return if (resp != null && resp.isSuccess) {
            val body = resp.data
            val next = if (body?.hasMore == true) page + 1 else null
            LoadResult.Page(data = body?.list ?: emptyList(), prevKey = null, nextKey = next)
        } else {
            LoadResult.Error(Exception(resp?.msg ?: AppUtils.unscramble("")))
        }
    }
}
