/*
 * Serves paged lists of RewardIcon for a keyword and category, one numbered page at a time through
 * LiveApi.listIncomeCoins. Pages are only loaded forward, and the `rules` value of the latest
 * successful page is kept in `cursor`.
 */
package app.gift.send

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.live.model4.RewardIcon
import app.live2.LiveApi
import app.util3.AppUtils

class ChatPagingSource(
    private var keyword: String?,
    private var category: String?,
) : PagingSource<Int, RewardIcon>() {

    /**
     * Overwritten by every successful load, so it holds the value from the last page fetched.
     */
    var cursor: String? = null

    private val api = LiveApi.instance

    override fun getRefreshKey(state: PagingState<Int, RewardIcon>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // If the anchor page has prevKey 2, refresh restarts at 3; the first page has no
            // prevKey, so nextKey minus one is used.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RewardIcon> {
        // A null key means the first load, which starts at page 1.
        val page = params.key ?: 1
        // A thrown exception becomes null here, so the error branch below handles network failures
        // and unsuccessful responses alike.
        val resp = runCatching {
            api.listIncomeCoins(
                keyword, category, page
            )
        }.getOrNull()
        return if (resp != null && resp.isSuccess) {
            val body = resp.data
            cursor = body?.rules
            // If page 3 reports hasMore, the next key is 4; otherwise the paging stops.
            val next = if (body?.hasMore == true) page + 1 else null
            // prevKey is always null, so paging never loads backward; a missing body gives an
            // empty page.
            LoadResult.Page(data = body?.list ?: emptyList(), prevKey = null, nextKey = next)
        } else {
            LoadResult.Error(Exception(resp?.msg ?: AppUtils.decode("")))
        }
    }
}
