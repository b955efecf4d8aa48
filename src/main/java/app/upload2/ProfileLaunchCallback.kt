/*
 * Handles the live-room lookup result for a profile. The dialog closes first in every case, so a
 * null room ends the flow with nothing reported or opened.
 */
package app.upload2

import android.app.Activity
import app.base.LayoutDirDialog
import app.chat.compose.ChatUtils
import app.events4.EventReporter
import app.live.audit2.LiveAuditStatus
import app.live.audit2.LiveConfig
import app.live.model4.LiveRoom
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * Dismisses the dialog, then, for a non-null room, reports a click and passes the anchor uid, room
 * type and live id to startLiveRoomActivity.
 */
class ProfileLaunchCallback(
    private val activity: Activity,
    private val dialog: LayoutDirDialog
) : (LiveRoom?) -> Unit {

    override fun invoke(roomInfo: LiveRoom?) {
        dialog.dismiss()

        if (roomInfo != null) {
            val anchorUid = roomInfo.anchorUid
            // A missing anchor uid falls back to the same unscrambled default that the UserInfo
            // below uses, so the report and the launch carry one id.
            val uid = anchorUid ?: AppUtils.unscramble("")
            EventReporter.reportPair(AppUtils.unscramble("clcki"), uid)

            val liveConfig = ChatUtils.getJointService(LiveConfig::class.java)
            val info = UserInfo()
            val anchorId = roomInfo.anchorUid
            val userId = anchorId ?: AppUtils.unscramble("")
            info.uid = userId
            // Besides uid, room type and live id, the call passes a fixed source tag and a new
            // LiveAuditStatus, and leaves the other arguments null or zero.
            liveConfig.startLiveRoomActivity(
                activity,
                info,
                AppUtils.unscramble("p_uppoog"),
                roomInfo.roomType,
                null, 0,
                roomInfo.liveId,
                null, LiveAuditStatus()
            )
        }
    }
}
