package app.dispatch2

import app.call.flow.CallHelper
import app.home.live.ui.pages.profile.UserProfileActivity
import com.normetra.app.live.lib_commons.model.pay.EventScene

/**
 * What the profile's call button (ShowDialogClickListener) runs through AnchorCallTips when the
 * user is no exotic anchor or the tip's call button is pressed: a video call to the profile's user,
 * from the profile page's scene, with the user's call-experience flag (UserInfoApplier keeps it).
 */
class CallStateTransferReason(private val activity: UserProfileActivity) : () -> Unit {
    override fun invoke() {
        CallHelper.placeCall(
            activity,
            activity.targetUserId,
            eventScene = EventScene.InfoVideo,
            canExperienceCall = activity.userInfo?.canExperienceCall ?: false,
        )
    }
}
