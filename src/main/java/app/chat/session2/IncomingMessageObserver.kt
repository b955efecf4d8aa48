/*
 * Handles each batch of incoming IM messages and keeps only those that belong to the fragment's
 * current session. It passes them to the message list panel and refreshes the view model's reply
 * reward or balance when the batch asks for it. After a balance refresh it also deletes Active
 * status messages from the list. Gift messages that involve the session peer can start a gift
 * animation. Finally it reports a stats event for the first message and sends a receipt for the
 * session's last message. All of this reads the fragment's sessionId, sessionType, panels and
 * chatViewModel.
 */
package app.chat.session2

import analytics.CallEventHelper
import app.events5.EventBus
import app.gift.attachment.GiftMsgAttachment
import app.gift.attachment.MessageStatus
import app.gift.attachment.MessageStatusAttachment
import app.gift3.GiftDisplay
import extension.RemoteExtensionKey
import app.im.message.MessageSource
import app.text.TextJoiner
import app.torraren.reward.StatsReporter
import app.util3.ActivityStack
import app.util3.Logger2
import app.util3.StringCodec
import com.normetra.app.live.lib_commons.constants.ChatScreenType
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.io.Serializable

/**
 * 接收新消息
 */
class IncomingMessageObserver(
    private val fragment: ChatFragment
) : Observer<List<IMMessage>>, Serializable {

    override fun onEvent(o: List<IMMessage>) {
        val messages = o as List<IMMessage>
        if (messages.isEmpty()) {
            return
        }

        val sortedMessages = messages.filterNotNull()
        // Both sessionType and sessionId must match. A batch with no match returns here, so it
        // gets no list update, no refresh and no receipt.
        val filteredMessages = sortedMessages.filterTo(ArrayList()) { message ->
            message.sessionType == fragment.sessionType && message.sessionId == fragment.sessionId
        }
        if (filteredMessages.isEmpty()) {
            return
        }

        filteredMessages[0].let {
            Logger2.d(
                StringCodec.decode("CrnFtgtaaehm"),
                StringCodec.decode("dacMgzcee\uff0cqRsiteeee svh-ia=s") + filteredMessages.size +
                    StringCodec.decode(",mg=s") + it.content
            )
        }

        if (filteredMessages.isNotEmpty()) {
            // 交给 MessageListPanelEx更新消息列表
            fragment.messageListPanel?.onIncomingMessage(filteredMessages)

            // The two flags collect results over the whole batch, so each refresh runs at most
            // once, however many messages ask for it.
            var shouldRefreshBalance = false
            var isOnRefreshImReplyReward = false
            // 接收新消息
            for (message in filteredMessages) {
                val statusAttachment = message?.getAttachment()
                if (statusAttachment is MessageStatusAttachment && statusAttachment.messageStatus() == MessageStatus.Done) {
                    shouldRefreshBalance = true
                }

                //判断是否关心IM回复红包赚钱
                message?.remoteExtension?.let {
                    // The value is compared through toString(), so a string "1" or an Int 1 sets
                    // the flag, while a Double 1.0 would not.
                    val replyReward = it[RemoteExtensionKey.KeyRefreshImReplyReward.key()]?.toString()
                    if (replyReward == "1") {
                        isOnRefreshImReplyReward = true
                    }
                }
            }

            Logger2.d(
                StringCodec.decode("CrnFtgtaaehm"),
                TextJoiner.join("mcgsm:o nnIicg ", StringBuilder(), shouldRefreshBalance, ", : n", isOnRefreshImReplyReward)
            )

            if (isOnRefreshImReplyReward) {
                fragment.chatViewModel.refreshImReplyReward()
            }

            if (shouldRefreshBalance) {
                fragment.chatViewModel.refreshBalance()

                // 删除未完成的消息
                fragment.messageListPanel?.let { panel ->
                    panel.getMsgList()?.let { messages ->
                        // 过滤出活动状态的消息
                        val activeMessages = messages.filter { msg ->
                            msg?.getAttachment()
                                ?.let { it as? MessageStatusAttachment }
                                ?.takeIf { it.messageStatus() == MessageStatus.Active } != null
                        }.toMutableList()

                        fragment.messageListPanel?.deleteItems(activeMessages, false)
                    }
                }
            }
        }

        // 如果是礼物消息，进行展示礼物
        loop@ for (message in filteredMessages) {
            if (message?.getAttachment() !is GiftMsgAttachment) {
                continue
            }
            // If the fragment has no sessionId, every gift message is skipped.
            val sessionId = fragment.sessionId ?: continue
            val userIds = arrayOf(
                message.fromAccount,
                (message.getAttachment() as GiftMsgAttachment).userId,
            )
            // A gift matches when either its sender or the attachment's userId equals the session
            // peer. The break at the end stops a message from being handled twice when both are
            // equal.
            for (userId in userIds) {
                if (userId == sessionId) {
                    if (fragment.chatViewModel.screenType !is ChatScreenType.LiveDialog) {
                        // 如果我当前在列表，要播放礼物动画
                        val att =
                            (message.getAttachment() as GiftMsgAttachment)

                        // break@loop ends the whole gift scan, so later gifts in the same batch
                        // are not shown either.
                        if (att.scene == "summon_bell") {
                            break@loop
                        }

                        // An animation plays only when the fragment's activity is the one
                        // ActivityStack.findFirstActivity() returns; otherwise the mismatch is
                        // logged and the remaining gifts are dropped.
                        if (fragment.activity != null &&
                            fragment.activity != ActivityStack.findFirstActivity()
                        ) {
                            Logger2.d(
                                StringCodec.decode("CrnFtgtaaehm"),
                                StringCodec.decode("heMutvo rplsrtNr nteiond cTtintogtucpGyftiAear:") +
                                    ActivityStack.findFirstActivity() + StringCodec.decode(" eu:tcrnr") + fragment.activity
                            )
                            break@loop
                        }

                        EventBus.post(MessageSource(att))

                        GiftDisplay.showGiftAnimation(
                            fragment.requireActivity(),
                            att.giftId!!,
                            att.giftCoins,
                            att.iconUrl,
                            att.giftAnimUrl,
                            att.giftAnimExtUrl,
                            att.giftAnimType,
                            att.getSingleComboAmount(),
                            fragment.giftPanelContainer,
                            false,
                            att.findTargetUserDetails()
                        )
                    }
                    break
                }
            }
        }


        // Only the first filtered message is checked, and the report uses its time and sender.
        if (filteredMessages[0].remoteExtension != null) {
            val way = (filteredMessages[0].remoteExtension[RemoteExtensionKey.KeyWay.key()] as? String)
                ?: StringCodec.decode("")
            val eid = (filteredMessages[0].remoteExtension[RemoteExtensionKey.KeyTag.key()] as? String)
                ?: StringCodec.decode("")
            val event = (filteredMessages[0].remoteExtension[RemoteExtensionKey.KeyEvent.key()] as? String)
                ?: StringCodec.decode("")

            StatsReporter.reportEvent(
                filteredMessages[0].time,
                filteredMessages[0].fromAccount,
                StringCodec.decode("tt_hac"),
                0L,
                StringCodec.decode("pviessa")
            )
        }

        // Because msgService() is called with ?., both the query and the receipt are skipped when
        // it returns null. No receipt is sent when the session has no last message.
        val lastMessage =
            NimHelper.msgService()?.queryLastMessage(fragment.sessionId, fragment.sessionType)

        if (lastMessage != null) {
            NimHelper.msgService()?.sendMessageReceipt(fragment.sessionId, lastMessage)
        }
    }

}
