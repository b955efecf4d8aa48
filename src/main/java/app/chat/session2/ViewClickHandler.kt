package app.chat.session2

import android.view.View
import app.ui2.ViewHelper
import app.live.voicechat.VoiceChatPanel

/**
 * Click handler: shows the voice chat panel, if the input panel is one, and hides the gift panel.
 */
class ViewClickHandler(private val receiver: ChatFragment) : (Any?) -> Unit {
    override fun invoke(clicked: Any?) {
        // A null or non-View argument is accepted. The show step is skipped unless the input panel
        // is a VoiceChatPanel.
        val view = clicked as View?
        val fragment = receiver
        (fragment.inputPanel as? VoiceChatPanel)?.showPanel(true, fragment.giftPanelContainer!!)
        // The gift panel is hidden whichever branch ran above.
        ViewHelper.hide(fragment.giftHintLayout)
    }
}
