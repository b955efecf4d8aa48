package app.chat.session2

import androidx.lifecycle.lifecycleScope
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.launch

/**
 * The input panel's send: the message goes through the chat screen's own sendMessage (reply
 * reminder, checks, counters), the flag saying whether it is to be translated.
 */
class SendMessageAction(val fragment: ChatFragment) : (IMMessage, Boolean) -> Unit {
    override fun invoke(message: IMMessage, translate: Boolean) {
        fragment.lifecycleScope.launch { fragment.sendMessage(message, translate) }
    }
}
