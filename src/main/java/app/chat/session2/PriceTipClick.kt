package app.chat.session2

import android.view.View
import app.ui2.ViewHelper
import inputpanel.ChatInputPanel

/**
 * A tap on the chat's gift hint (ChatFragment's giftHintLayout): the hint goes, as when a gift is
 * chosen, and the gift panel opens.
 */
class PriceTipClick(val fragment: ChatFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        ViewHelper.gone(view)
        (fragment.inputPanel as? ChatInputPanel)?.showGiftPanel(true, fragment.giftPanelContainer)
    }
}
