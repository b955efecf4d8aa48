package app.chat.msg

import app.live.room3.ProfileClickCallback
import app.live2.LiveApi
import com.normetra.app.live.lib_commons.database.DatingDataBase
import com.normetra.app.live.lib_commons.model.FollowInfo
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import follow.FollowStore
import scopes.AppScopes

/**
 * The follow lists the app keeps in memory, and who is told when they change: the items and users
 * lists with their one callback each (LiveHomeViewModel counts them, LogoutTask empties them), the
 * text and message sinks, and one callback list per relation (following, follower, friend), which
 * FollowListFragment joins once each.
 */
object CacheStore {
    @JvmField
    val items = ArrayList<Any?>()

    @JvmField
    var itemsCallback: ItemsCallback? = null

    @JvmField
    val users = ArrayList<Any?>()

    @JvmField
    var userListCallback: UserListCallback? = null

    @JvmField
    val textSinks = ArrayList<TextEventSink>()

    @JvmField
    val messageSinks = ArrayList<TextEventSink>()

    @JvmField
    val followingCallbacks = ArrayList<FollowCallback>()

    @JvmField
    val followerCallbacks = ArrayList<FollowCallback>()

    @JvmField
    val friendCallbacks = ArrayList<FollowCallback>()

    /** The user ids that a list cached under each key (the match wall's passed cards). */
    @JvmField
    val apiResults = HashMap<String, LinkedHashSet<String>>()

    /** Caches [uid] under [key]; a null uid is not cached. */
    @JvmStatic
    fun cacheApiResult(uid: String?, key: String) {
        if (uid == null) return
        synchronized(apiResults) {
            apiResults.getOrPut(key) { LinkedHashSet() }.add(uid)
        }
    }

    /**
     * Follows [uid] from [source] (a live room's follow button): a follow that went through joins
     * FollowStore's followed uids, and [callback] is told on the main thread whether it did.
     */
    @JvmStatic
    fun store(uid: String, source: String, callback: ProfileClickCallback) {
        AppScopes.ioScope.launch {
            val followed = runCatching { LiveApi.instance.follow(uid, "", source, "") }.getOrNull()?.isSuccess == true
            if (followed) FollowStore.follow(uid)
            withContext(Dispatchers.Main) {
                // As FollowManager's unfollow: the text sinks hear of a follow that went through.
                if (followed) for (sink in textSinks.toList()) sink.onToggle(uid, true)
                callback.onResult(followed)
            }
        }
    }

    /** The follow list cached for each relation: 1 following, 2 followers, any other the friends. */
    private val followLists = HashMap<Int, ArrayList<FollowInfo>>()

    /** The cached list of [slot]; the follow coroutines add to it in place. */
    @JvmStatic
    fun dataListFor(slot: Int): ArrayList<FollowInfo> =
        synchronized(followLists) { followLists.getOrPut(slot) { ArrayList() } }

    /**
     * The first run's load of [slot]: the stored rows replace the cached list and its callbacks get
     * them as a refresh marked [isInitial], with no more to come.
     */
    @JvmStatic
    fun initialize(slot: Int, isInitial: Boolean) {
        reload(slot) { callback, rows -> callback.onFollowsRefreshed(rows, isInitial, false) }
    }

    /** Reads [slot]'s stored rows into the cached list and hands them to its callbacks. */
    @JvmStatic
    fun refresh(slot: Int) {
        reload(slot) { callback, rows -> callback.onFollowsLoaded(rows) }
    }

    private fun reload(slot: Int, notify: (FollowCallback, List<FollowInfo>) -> Unit) {
        AppScopes.appScope.launch(Dispatchers.IO) {
            val dao = DatingDataBase.DatabaseHelper.getInstance()?.getFollowDao() ?: return@launch
            // The DAO's Java methods take the continuation last: Kotlin calls them as suspend functions.
            val rows: List<FollowInfo> = when (slot) {
                1 -> dao.loadFollowing()
                2 -> dao.loadFollowers()
                else -> dao.loadFollowList()
            } ?: emptyList()
            val list = dataListFor(slot)
            synchronized(list) {
                list.clear()
                list.addAll(rows)
            }
            withContext(Dispatchers.Main) {
                callbacksFor(this@CacheStore, slot).toList().forEach { notify(it, rows.toList()) }
            }
        }
    }

    /** The callbacks of [slot]'s follow list: 1 following, 2 followers, any other the friends. */
    @JvmStatic
    fun callbacksFor(store: CacheStore, slot: Int): ArrayList<FollowCallback> = when (slot) {
        1 -> store.followingCallbacks
        2 -> store.followerCallbacks
        else -> store.friendCallbacks
    }

    /**
     * Hands [list] to each of [callbacks] as their follow list's refresh (SaveFollowListCoroutine, after its rows are
     * saved): [changed] whether it changed, [hasMore] whether more rows follow.
     */
    @JvmStatic
    fun notifyListChanged(store: CacheStore, list: List<FollowInfo>, callbacks: List<FollowCallback>, changed: Boolean, hasMore: Boolean) {
        for (callback in callbacks.toList()) callback.onFollowsRefreshed(ArrayList(list), changed, hasMore)
    }
}
