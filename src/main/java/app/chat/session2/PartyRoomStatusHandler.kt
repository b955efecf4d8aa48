/*
 * Opens a party room from a `PartyRoomStatusInfo` through the `LiveConfig` joint service and does
 * nothing when given null. If `AppLogger.matchesName(UserSession, anchorUid)` holds, it calls
 * `joinRoom`; otherwise it calls `enterRoom` with a `UserInfo` built from the status.
 */
package app.chat.session2

import com.normetra.app.live.lib_commons.model.isUser
import app.chat.compose.ChatUtils
import app.live.audit2.LiveConfig
import app.live.audit2.LiveConfig.LiveConfigHelper
import app.logging.AppLogger
import app.data.UserSession
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.user.PartyRoomStatusInfo

/**
 * Opens the party room described by the received status info.
 */
class PartyRoomStatusHandler(private val receiver: ChatFragment) : (Any?) -> Unit {
    override fun invoke(statusInfo: Any?) {
        val fragment = receiver
        // This is a nullable cast: null is allowed through, but a value of any other type throws
        // `ClassCastException`.
        val roomStatusInfo = statusInfo as PartyRoomStatusInfo?
        if (roomStatusInfo != null) {
            val anchorUid = roomStatusInfo.anchorUid
            if (AppLogger.matchesName(UserSession, anchorUid)) {
                val liveConfig = ChatUtils.getJointService(LiveConfig::class.java)
                // The boolean is true only when the local user info flow holds a value for which
                // `isUser()` is true; a null value gives false.
                LiveConfigHelper.joinRoom(
                    liveConfig, fragment.requireActivity(), AppUtils.unscramble("fia_t_momhrc"),
                    fragment.chatViewModel.localUserInfoFlow.value?.isUser() == true, 0, 0, 24
                )
            } else {
                val liveConfig2 = ChatUtils.getJointService(LiveConfig::class.java)
                val activity = fragment.requireActivity()
                // A fresh `UserInfo` with only `uid` and `liveId` set. Null fields in the status
                // fall back to the value `AppUtils.unscramble` returns for an empty input.
                val userInfo = UserInfo()
                val anchorUid2 = roomStatusInfo.anchorUid
                userInfo.uid = anchorUid2 ?: AppUtils.unscramble("")
                val liveId = roomStatusInfo.liveId
                userInfo.liveId = liveId ?: AppUtils.unscramble("")
                // Built from the same scrambled text as in the `joinRoom` branch, so both branches
                // pass the same label.
                val s = AppUtils.unscramble("fia_t_momhrc")
                val roomType = roomStatusInfo.roomType
                // `roomType` is passed through as received, without a null check here.
                LiveConfigHelper.enterRoom(
                    liveConfig2,
                    activity,
                    userInfo,
                    s,
                    roomType,
                    null,
                    0,
                    null,
                    null,
                    null,
                    496
                )
            }
        }
    }
}
