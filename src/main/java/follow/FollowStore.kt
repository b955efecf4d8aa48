package follow

import java.util.concurrent.ConcurrentHashMap

/** The uids that the signed-in user follows, as the server's Followed notifications report them, and the one listener told of each change. */
object FollowStore {
    fun interface Listener {
        fun onChanged(followedIds: MutableSet<String>)
    }

    @JvmField
    val followedIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    @JvmField
    var listener: Listener? = null

    /** Adds uid to the followed uids and tells the listener. */
    @JvmStatic
    fun follow(uid: String) {
        followedIds.add(uid)
        listener?.onChanged(followedIds)
    }
}
