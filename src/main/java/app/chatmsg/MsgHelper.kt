/*
 * Flags call-record messages in a peer-to-peer chat. queryRecentMessages starts an asynchronous
 * query whose results RecentMessagesCallback filters and flags, while markMessage flags one given
 * message directly. Both paths set a boolean in the message's local extension, post a MessagePair
 * on the EventBus and save the message through the lazily fetched MsgService shared with the
 * callback.
 */
package app.chatmsg

import app.events5.EventBus
import app.gift.attachment.CallAttachment
import app.gift.attachment.CallRecordMessage
import app.live.state.MessagePair
import app.util3.AppUtils
import app.util3.Logger2
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.support.TimeUtil2 as TimeUtil
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

internal object MsgHelper {

    /**
     * Maps each channel id to the time recordTimestamp last ran for it; the map is created on
     * first use.
     */
    private val timestampCache = lazy { HashMap<String, Long>() }

    private val msgServiceHolder: Lazy<MsgService?> =
        lazy { NimHelper.msgService() }

    fun queryRecentMessages(
        chatPartner: String?,
        callTypeResId: Int?,
        channelId: String?
    ) {
        Logger2.info(
            AppUtils.unscramble("MgpslareHesee"),
            AppUtils.unscramble("suotdnet i xeta r") + channelId + AppUtils.unscramble("  ") + callTypeResId
        )
        // A null or empty partner or channel id skips the query, since the callback matches
        // results on the channel id.
        if (chatPartner == null || chatPartner.isEmpty() || channelId == null || channelId.isEmpty()) return
        val service = getMsgService() ?: return
        val client = service.queryMessageList(
            chatPartner,
            SessionTypeEnum.P2P,
            0L,
            20
        ) ?: return
        client.setCallback(RecentMessagesCallback(channelId, callTypeResId))
    }

    @JvmStatic
    fun isIncomingMessage(message: IMMessage?): Boolean {
        val attachment = message?.attachment
        // Only the two call attachment types count, so any other message, or a null one, is never
        // incoming.
        if (attachment !is CallRecordMessage && attachment !is CallAttachment) {
            return false
        }

        val directValue = when (attachment) {
            is CallRecordMessage -> attachment.direct
            else -> message?.direct
        }

        // For a CallRecordMessage the attachment's own direct value decides. Null keeps the
        // message direction, so only In is incoming. 1 inverts it, so anything but In is incoming.
        // Other values make anything but Out incoming. A CallAttachment uses the message's
        // direction enum, which never equals 1, so a non-null one lands in the last branch.
        return when (directValue) {
            null -> message?.direct == MsgDirectionEnum.In
            1 -> return message?.direct != MsgDirectionEnum.In
            else -> return message?.direct != MsgDirectionEnum.Out
        }
    }

    fun recordTimestamp(channelId: String) {
        timestampCache.value.put(channelId, TimeUtil.currentTimeMillis())
    }

    fun markMessage(channelId: String, message: IMMessage) {
        Logger2.info(
            AppUtils.unscramble("MgpslareHesee"),
            AppUtils.unscramble("suotdnet i xeta r") + channelId + AppUtils.unscramble("   ") + message + AppUtils.unscramble("   ") + null
        )
        val ext = message.localExtension
            ?: linkedMapOf<String, Any>()
        ext[AppUtils.unscramble("swotih_aw")] = true
        message.localExtension = ext

        MessagePair(null, message).also(EventBus::post)
        // The event is posted before the save, and without a service the flag is set only on this
        // message object.
        val service = getMsgService() ?: return
        service.updateIMMessage(message)
    }

    fun getMsgService(): MsgService? = msgServiceHolder.value
}
