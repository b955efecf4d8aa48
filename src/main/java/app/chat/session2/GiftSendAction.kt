package app.chat.session2

import androidx.lifecycle.lifecycleScope
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.launch

/**
 * The input panel's gift send: a gift message goes through the chat screen's checks and send
 * (prepareAndSendMessage, which marks a gift attachment's way as a gift), never translated.
 */
class GiftSendAction(val fragment: ChatFragment) : (IMMessage) -> Unit {
    override fun invoke(message: IMMessage) {
        fragment.lifecycleScope.launch { fragment.prepareAndSendMessage(message, false, false) }
    }
}
