/*
 * Adapts a call-invite callback by forwarding the invite and the source message's uuid to the chat
 * fragment's appendMessage, with both flags false.
 */
package app.call.privatecall

import app.gift.attachment.CallInviteMessage
import com.netease.nimlib.sdk.msg.model.IMMessage

class RecentMessageRefresher(chatFragment: CallChatFragment) : (CallInviteMessage, IMMessage) -> Unit {
    val handler: CallChatFragment = chatFragment

    override fun invoke(callMsg: CallInviteMessage, sourceMsg: IMMessage) {
        handler.appendMessage(callMsg, sourceMsg.uuid, false, false)
    }
}
