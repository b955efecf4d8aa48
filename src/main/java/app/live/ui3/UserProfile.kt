package app.live.ui3

import app.torraren.reward.PayLauncher
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene

/**
 * The gift price card's button: the take-mic gift failed for want of coins (answer 4033), so the card
 * closes and the recharge opens for the room's gift scene, with the mic's anchor as its target user.
 */
class UserProfile(
    val fragment: GiftDetailFragment,
) : Function0<Unit> {
    override fun invoke() {
        val activity = fragment.activity ?: return
        val anchorUid = fragment.arguments?.getString(AppUtils.unscramble("arnuoh_dci"))
        fragment.dismissAllowingStateLoss()
        PayLauncher.showPayFragment(activity, EventScene.LiveRoomSendGift, anchorUid, PayExtraInfo())
    }
}
