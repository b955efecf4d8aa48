package level

import app.data.UserSession
import app.util3.ToastUtils
import com.normetra.app.live.msg.nimsdk.customcmd.LevelUpdateCmd

/** Handles the server's level-change notices: tells the user, and stores the new level. */
class LevelUpdateHandler {

    /** Shows the notice's message, when it has one. */
    fun handle(cmd: LevelUpdateCmd) {
        if (cmd.msg.isNotEmpty()) {
            ToastUtils.showLong(cmd.msg)
        }
    }

    /**
     * Stores level as the signed-in user's level: the specie level for anchors, the cash level for
     * everyone else (the two that UserSession.getUserLevel reads).
     */
    fun updateLevel(level: Int) {
        val info = UserSession.getUserInfo2() ?: return
        if (UserSession.isAnchor()) {
            info.specieLevel = level.toString()
        } else {
            info.cashLevel = level.toString()
        }
        UserSession.saveUserInfo(info)
    }
}
