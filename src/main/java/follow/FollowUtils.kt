package follow

import app.support.Analytics

/**
 * Reads the follow relation marks of a user's followStatus ("->" following, "<-" followed, "<>"
 * both, "--" neither), as app.support.Analytics.toggleFollowStatus writes them.
 */
object FollowUtils {
    /** Whether the signed-in user follows the other side: "->" or "<>". */
    @JvmStatic
    fun isFollowed(status: String?): Boolean = Analytics.getFollowRoomStatus(status)
}
