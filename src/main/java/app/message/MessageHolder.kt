package app.message

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * EventBus event carrying an IM message that was sent in the call chat (GiftSendCallback posts it
 * once the send ends; CallChatFragment shows its gift attachment).
 */
class MessageHolder(@JvmField val message: IMMessage)
