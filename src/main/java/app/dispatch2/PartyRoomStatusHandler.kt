package app.dispatch2

import app.chat.compose.ChatUtils
import app.data.UserSession
import app.home.live.ui.pages.profile.UserProfileActivity
import app.live.audit2.LiveConfig
import app.live.audit2.LiveConfig.LiveConfigHelper
import app.logging.AppLogger
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.user.PartyRoomStatusInfo

/**
 * The profile's reply to its room status request (BannerHost): opens the room the profile's user
 * is in, from the profile page, as the chat's app.chat.session2.PartyRoomStatusHandler does from a
 * chat. One's own room is joined; another anchor's room is entered with a user built from the status.
 */
class PartyRoomStatusHandler(
    private val owner: UserProfileActivity,
    private val host: UserProfileActivity,
) : (Any?) -> Unit {
    override fun invoke(statusInfo: Any?) {
        // A null status does nothing.
        val info = statusInfo as PartyRoomStatusInfo? ?: return
        val liveConfig = ChatUtils.getJointService(LiveConfig::class.java)
        val from = AppUtils.unscramble("plieofr")
        if (AppLogger.matchesName(UserSession, info.anchorUid)) {
            LiveConfigHelper.joinRoom(liveConfig, owner, from, UserSession.getUserInfo2()?.isUser == true, 0, 0, 24)
        } else {
            val user = UserInfo()
            user.uid = info.anchorUid ?: host.targetUserId
            user.liveId = info.liveId ?: AppUtils.unscramble("")
            LiveConfigHelper.enterRoom(liveConfig, owner, user, from, info.roomType, null, 0, null, null, null, 496)
        }
    }
}
