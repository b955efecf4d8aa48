package user

import androidx.fragment.app.FragmentActivity
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * The users' joint service, reached through ChatUtils.getJointService: a user's info and profile.
 * api.UserServiceImpl implements it and RalraTia registers it.
 */
interface UserInfoService {
    /** The user's info, from the caches or the server; null when it can't be had. */
    suspend fun fetchUserInfo(uid: String): UserInfo?

    /** Opens the user's profile; isOwner tells that the caller owns the room. */
    fun openProfile(activity: FragmentActivity, uid: String, isOwner: Boolean = false)

    /** Opens the user's profile; does nothing without an activity. */
    fun showUserInfoDialog(activity: FragmentActivity?, uid: String)

    fun setLevel(level: Int)
}
