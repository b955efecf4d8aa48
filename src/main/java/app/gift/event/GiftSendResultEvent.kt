package app.gift.event

import com.normetra.app.live.lib_commons.model.GiftResultInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.gift.ComboLuckyGift

/**
 * Posted on the event bus after a gift send's result arrives (LiveGiftPanel.onGiftResult): the
 * result with its type, outcome and origin, the receiving user, the scene, the message id and the
 * combo lucky gift.
 */
data class GiftSendResultEvent(
    val result: GiftResultInfo,
    val type: String,
    val sendResult: String,
    val sendGiftFrom: String,
    val user: UserInfo?,
    val sceneType: String,
    val id: String?,
    val gift: ComboLuckyGift?
)
