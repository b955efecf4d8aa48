/*
 * Filters the new batch of message-list entries before display; only `newMessages` is changed,
 * while `shownMessages` is only read. The first pass hands every new message to
 * `SummonManager.handleSummonMessage`. It then keeps only the first `CallRecordMessage` with
 * action 3 for each channel id in the batch. The second pass drops any new `CallRecord` with
 * action 3 whose channel id matches an action-3 `CallRecord` already shown. For example, a batch
 * A(ch "x"), B(ch "x"), C(ch "y") loses B in pass one, and C is also dropped if the shown list
 * holds a record on "y".
 */
package app.chat.session2

import app.gift.attachment.CallRecord
import app.gift.attachment.CallRecordMessage
import app.upload2.SummonManager
import app.util3.AppUtils
import app.util3.Logger2
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Message list filter that drops call-record messages whose channel already appeared
 * earlier in the new batch or in the shown list.
 */
class ChannelDuplicateMessageFilter : MessageListPanelEx.MessageFilter {
    override fun onFilter(shownMessages: MutableList<IMMessage>?, newMessages: MutableList<IMMessage>?) {
        // If either list is null, the method returns before any work, so summon handling is
        // skipped too.
        if (newMessages == null || shownMessages == null) return
        val channelList = ArrayList<String?>()
        // An explicit iterator is used so `it.remove()` can drop entries mid-traversal without a
        // `ConcurrentModificationException`.
        val it = newMessages.iterator()
        while (it.hasNext()) {
            val iMMessage = it.next()
            // Handle the summon message
            SummonManager.handleSummonMessage(iMMessage, true)
            if (iMMessage.getAttachment() is CallRecordMessage) {
                val recordMessage = iMMessage.getAttachment() as CallRecordMessage
                // Only action 3 is deduplicated; all other attachments pass through untouched.
                if (recordMessage.getAction() == 3) {
                    val roomInfo = recordMessage.toRoomInfo()
                    // The earliest occurrence in batch order is kept and later ones are removed.
                    if (roomInfo?.channelId != null && channelList.contains(roomInfo.channelId)) {
                        Logger2.d(
                            AppUtils.unscramble("CrnFtgtaaehm"),
                            AppUtils.unscramble("1i, uud  :") + iMMessage.getUuid() + AppUtils.unscramble(
                                ",ndcl Ia :he n"
                            ) + recordMessage.toRoomInfo()?.channelId + AppUtils.unscramble(
                                ", smg  :"
                            ) + iMMessage.getContent() + AppUtils.unscramble(",or!e mve")
                        )
                        it.remove()
                    } else {
                        // Null channel ids are added to the list but never cause a removal,
                        // because the check above needs a non-null id.
                        channelList.add(recordMessage.toRoomInfo()?.channelId)
                    }
                }
            }
        }
        // This second pass walks the batch as already thinned by the first pass.
        val iterator2 = newMessages.iterator()
        while (iterator2.hasNext()) {
            val iMMessage = iterator2.next()
            if (iMMessage.getAttachment() is CallRecord && (iMMessage.getAttachment() as CallRecord).getAction() == 3) {
                val iterator3 = shownMessages.iterator()
                while (iterator3.hasNext()) {
                    val iMMessage1 = iterator3.next()
                    if (iMMessage1.getAttachment() is CallRecord && (iMMessage1.getAttachment() as CallRecord).getAction() == 3
                    ) {
                        val attachment = iMMessage1.getAttachment() as CallRecord
                        val roomInfo = attachment.toRoomInfo()
                        val leftChannel = if (roomInfo == null) null else roomInfo.channelId
                        val callRecord = iMMessage.getAttachment() as CallRecord
                        val roomInfo2 = callRecord.toRoomInfo()
                        // A record without a channel id matches none.
                        if (leftChannel == null || leftChannel != if (roomInfo2 == null) null else roomInfo2.channelId) continue
                        Logger2.d(
                            AppUtils.unscramble("CrnFtgtaaehm"),
                            AppUtils.unscramble("2i, uud  :") + iMMessage.getUuid() + AppUtils.unscramble(
                                ",ndcl Ia :he n"
                            ) + callRecord.toRoomInfo()?.channelId + AppUtils.unscramble(
                                ", smg  :"
                            ) + iMMessage.getContent() + AppUtils.unscramble(",or!e mve")
                        )
                        // `break` is needed because this message is already gone: calling
                        // `remove()` twice for one `next()` would throw `IllegalStateException`.
                        iterator2.remove()
                        break
                    }
                }
            }
        }
    }
}
