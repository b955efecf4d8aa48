package app.chat.msg

import java.util.ArrayList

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
}
