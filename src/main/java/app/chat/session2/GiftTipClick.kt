package app.chat.session2

import com.normetra.app.live.lib_commons.model.GiftInfo
import inputpanel.ChatInputPanel

/**
 * A tap on the gift the chat's gift tip offers (GiftTipController): the gift panel opens with that
 * gift chosen, for the user to send.
 */
class GiftTipClick(val fragment: ChatFragment) : (GiftInfo) -> Unit {
    override fun invoke(gift: GiftInfo) {
        (fragment.inputPanel as? ChatInputPanel)?.showGiftPanel(false, fragment.giftPanelContainer, gift.giftId)
    }
}
