/*
 * Binds a GiftRecord payload into the large-amount float view held by a FloatAnimController:
 * names, gift icon, count text, a looping background animation and two avatars, then decides
 * whether countText shows. As a function object it returns Unit once bound, or null when there is
 * no view or it is not a GiftLargeAmountFloatView.
 */
package app.live.gift2

import app.data.UserSession
import app.image.ImageLoader
import app.util.LifecycleScopes
import app.live.model4.GiftRecord
import app.storage.UiUtils
import com.normetra.app.live.R
import com.normetra.app.live.live.view.GiftLargeAmountFloatView

class GiftLargeAmountBinder(private val state: FloatAnimController, private val payload: Any?) :
    () -> Any? {
    override fun invoke(): Any? = state.largeGiftView?.let {
        if (it is GiftLargeAmountFloatView) {
            // The payload must be a GiftRecord; the as cast throws ClassCastException on any other
            // type, including null.
            val gift = payload as GiftRecord
            val isMainLayout = state.isSelfRoom()
            val me = state.viewModel.roomName

            //数据绑定
            it.data = gift
            it.topText?.text = gift.sendUser?.nickname
            it.nameText?.text = gift.targetUser?.nickname
            ImageLoader.loadImage(
                it.context,
                it.giftImage!!,
                gift.giftInfo?.iconUrl
            )
            it.amountText?.text = "x${gift.giftCount}"

            //解析动画
            it.effectView?.setLoop(Int.MAX_VALUE)
            // The gift's hashCode string serves as the playback key, and the loop count is set to
            // Int.MAX_VALUE beforehand.
            it.effectView?.startPlayback(1, gift.hashCode().toString(), gift.backgroundAniUrl, false)
            ImageLoader.loadImage(it.context, it.bgImage!!, gift.sendUser?.avatarUrl, default = R.mipmap.mcz)
            ImageLoader.loadImage(it.context, it.frameImage!!, gift.targetUser?.avatarUrl, default = R.mipmap.mcz)
            val info = gift.liveInfo

            // Hidden when the live id is null or blank, equals this room's name, or this is the
            // user's own room; later branches are not reached.
            if (info?.liveId.isNullOrBlank() || info?.liveId == me || isMainLayout) {
                UiUtils.setVisibleIfTrue(it.countText, false)
            } else if (UserSession.getUserInfo2()?.isExoticAnchor() == true && info != null &&
                LifecycleScopes.isExoticAnchorRoom(info.roomType)
            ) {
                UiUtils.setVisibleIfTrue(it.countText, false)
            } else {
                // Party leaders and anchors see countText only for rooms with roomType 2; any
                // other user sees it.
                if (UserSession.isPartyLeader() || UserSession.isPartyAnchor()) {

                    UiUtils.setVisibleIfTrue(it.countText, (info?.let { lr ->
                        lr.roomType == 2
                    } ?: false))
                } else {
                    UiUtils.setVisibleIfTrue(it.countText, true)
                }
            }
            Unit
        } else {
            null
        }
    }
}
