package app.live.upload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.msg.FollowCallback
import app.chat.msg.TextEventSink
import app.chatroom3.FollowDao
import com.normetra.app.live.lib_commons.database.DatingDataBase
import com.normetra.app.live.lib_commons.model.FollowInfo
import com.normetra.app.live.lib_commons.model.RefreshInfo
import com.normetra.app.live.lib_commons.model.RequestFailInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The follow list of FollowListFragment: type 1 is the users this user follows, 2 the followers,
 * any other value the friends. The list is read from the follow table (FollowDao) and shown a page
 * at a time; the store's callbacks (CacheStore's follow callbacks and text sinks, which the fragment
 * registers) refresh it when the follow lists change.
 */
class FollowListViewModel : ViewModel() {
    var type: Int = 1

    /** Each page: the rows shown so far, and whether more follow. */
    val liveData = MutableLiveData<RefreshInfo<FollowInfo>>()

    /** A load that failed, and whether it was a refresh. */
    val failLiveData = MutableLiveData<RequestFailInfo>()

    /** A follow change that the store answered (the text it gave): the loading dialog closes. */
    val dismissLiveData = MutableLiveData<String?>()

    /** The whole list as the store handed it. */
    val listLiveData = MutableLiveData<List<FollowInfo>>()

    /** The rows read from the table at the last refresh; pages are cut from it. */
    private var rows: List<FollowInfo> = emptyList()
    private var shown = 0
    private var loadJob: Job? = null

    val textSink: TextEventSink = object : TextEventSink {
        override fun onError(message: String?) {
            dismissLiveData.postValue(message)
        }

        override fun onMessage(message: String?) {
            dismissLiveData.postValue(message)
        }

        // A follow was switched on or off (key is the user id): the dialog closes and the list is
        // read again.
        override fun onToggle(key: String?, enabled: Boolean) {
            dismissLiveData.postValue(key)
            loadList(true, true)
        }
    }

    val followCallback: FollowCallback = object : FollowCallback {
        override fun onFollowsLoaded(follows: List<FollowInfo>?) {
            listLiveData.postValue(follows?.toList() ?: emptyList())
        }

        override fun onFollowsRefreshed(follows: List<FollowInfo>?, isInitial: Boolean, hasMore: Boolean) {
            liveData.postValue(RefreshInfo(follows?.toList() ?: emptyList(), hasMore, false))
        }

        override fun onFollowsCleared() {
            listLiveData.postValue(emptyList())
        }
    }

    /**
     * A refresh reads the table again and shows its first page; otherwise the next page of the rows
     * read last is added. A load that is still running is left to finish unless [force] is set,
     * which starts this one in its place.
     */
    fun loadList(refresh: Boolean, force: Boolean) {
        if (loadJob?.isActive == true) {
            if (!force) return
            loadJob?.cancel()
        }
        loadJob = viewModelScope.launch {
            try {
                if (refresh) {
                    rows = withContext(Dispatchers.IO) { readRows() }
                    shown = 0
                }
                shown = minOf(rows.size, shown + PAGE_SIZE)
                liveData.value = RefreshInfo(rows.subList(0, shown).toList(), shown < rows.size, false)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                failLiveData.value = RequestFailInfo(refresh, e.message)
            }
        }
    }

    private suspend fun readRows(): List<FollowInfo> {
        val dao: FollowDao = DatingDataBase.DatabaseHelper.getInstance()?.getFollowDao()
            ?: throw IllegalStateException("follow table unavailable")
        // The DAO's Java methods take the continuation last: Kotlin calls them as suspend functions.
        val list: List<FollowInfo>? = when (type) {
            1 -> dao.loadFollowing()
            2 -> dao.loadFollowers()
            else -> dao.loadFollowList()
        }
        return list ?: emptyList()
    }

    companion object {
        /** Rows added per page. */
        const val PAGE_SIZE = 20
    }
}
