package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.live.api.VibeApi
import app.network3.RemoteServiceFactory
import app.timed.TimestampedTitle
import com.normetra.app.live.lib_commons.model.RefreshInfo

/**
 * The vibe list's pages (VibeListFragment): each load asks for the page after paging.cursor and
 * posts the whole list so far; a refresh starts the list over.
 */
class VibeViewModel : ViewModel() {

    /** Where the next page starts: the cursor that the last reply handed back, 0 for the first page. */
    class Paging {
        var cursor = 0L
    }

    val paging = Paging()

    var hasMore = true

    val listLiveData = MutableLiveData<RefreshInfo<TimestampedTitle>>()

    private val items = mutableListOf<TimestampedTitle>()

    /** A failed load keeps the list and the cursor, and posts the list with isSuccess false. */
    suspend fun loadList(isRefresh: Boolean) {
        val result = try {
            RemoteServiceFactory.getService(VibeApi::class.java, true, true).fetchVibeList(paging.cursor, PAGE_SIZE)
        } catch (e: Exception) {
            null
        }
        val page = result?.data
        if (result == null || !result.isSuccess || page == null) {
            listLiveData.value = RefreshInfo(items.toList(), hasMore, isRefresh, false)
            return
        }
        if (isRefresh) items.clear()
        page.list?.let { items += it }
        hasMore = page.hasMore
        paging.cursor = result.next.toLong()
        listLiveData.value = RefreshInfo(items.toList(), hasMore, isRefresh)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
