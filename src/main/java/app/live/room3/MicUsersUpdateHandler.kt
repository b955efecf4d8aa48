/*
 * Handles a new mic-user list. The list is stored in the session room info and its size is logged.
 * For each taken seat owned by the session user, sound off calls tryTakeMicSeat(false). Sound on
 * calls tryTakeMicSeat(true) only when the permission check passes. Remote audio is unmuted for
 * every taken seat, including the user's own. A null list is only stored and logged.
 */
package app.live.room3

import app.core.App
import com.normetra.app.live.live.data.QuataTixUserInfo
import app.util3.AppUtils
import app.util3.Logger2
import app.logging.AppLogger
import permission.FeatureChecker
import app.data.UserSession

class MicUsersUpdateHandler(private val controller: LiveRtcPresenter) : (List<QuataTixUserInfo>?) -> Unit {
    override fun invoke(list: List<QuataTixUserInfo>?) {
        val ctrl = controller as LiveRtcPresenter
        val roomInfo = ctrl.roomSession?.roomInfo
        roomInfo?.micList = list
        val logger = Logger2
        val logTag = AppUtils.unscramble("xlLolsaClGvoonhe-riltrbe")
        val raw = StringBuilder().append(AppUtils.unscramble("mic tils ")).toString()
        val micUsers = ctrl.roomSession?.roomInfo?.micList
        // The size is read back from the session, so it logs null when the session or room info is
        // missing, even for a non-empty list.
        logger.d(logTag, raw + micUsers?.size)
        if (list != null) {
            for (micUser in list) {
                if (micUser.isTaken()) {
                    if (AppLogger.matchesName(UserSession, micUser.uid)) {
                        if (!micUser.isSoundOn()) {
                            ctrl.tryTakeMicSeat(false)
                        } else if (FeatureChecker.hasPermissions(App.instance, AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"))) {
                            ctrl.tryTakeMicSeat(true)
                        }
                    }
                    LiveRtcPresenter.muteRemoteAudio(micUser.getUidInt(), false)
                }
            }
        }
    }
}
