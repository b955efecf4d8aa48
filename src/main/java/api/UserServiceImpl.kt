package api

import androidx.fragment.app.FragmentActivity
import app.chat.compose.ChatUtils
import app.data.UserInfoRepository
import app.diagnostics.RankType
import app.live.audit2.LiveRoomController
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.UserInfo
import user.UserInfoService

/**
 * The users' joint service that RalraTia registers: user info from UserInfoRepository; the
 * profile opens through the live room's joint service, which starts the profile screen.
 */
class UserServiceImpl : UserInfoService {

    /** The last level set, 0 before any. */
    @Volatile
    var level: Int = 0
        private set

    override suspend fun fetchUserInfo(uid: String): UserInfo? = UserInfoRepository.getUserInfo(uid)

    override fun openProfile(activity: FragmentActivity, uid: String, isOwner: Boolean) {
        ChatUtils.get(LiveRoomController::class.java).openRoomActivity(
            activity, uid, RankType.Default, AppUtils.unscramble(""), AppUtils.unscramble(""), null
        )
    }

    override fun showUserInfoDialog(activity: FragmentActivity?, uid: String) {
        if (activity != null) {
            openProfile(activity, uid)
        }
    }

    override fun setLevel(level: Int) {
        this.level = level
    }
}
