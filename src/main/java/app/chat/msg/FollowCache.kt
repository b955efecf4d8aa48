package app.chat.msg

/**
 * The follow state held in memory for the signed-in account: the follows, their user ids, and the
 * follows sent but not confirmed yet. AppInit.clearUserData empties all three at logout, with the
 * follow table and the block list.
 */
object FollowCache {
    @JvmField
    val follows = ArrayList<Any?>()

    @JvmField
    val followIds = LinkedHashSet<String>()

    @JvmField
    val pendingFollows = ArrayList<Any?>()
}
