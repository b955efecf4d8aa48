package follow

/**
 * The event_type of a Followed notification. The keys are the lower-case names.
 */
enum class FollowAction(private val key: String) {
    FOLLOW("follow"),
    UNFOLLOW("unfollow");

    fun key(): String = key
}
