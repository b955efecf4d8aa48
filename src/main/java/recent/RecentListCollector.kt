/*
 * Rebuilds the view model's map of recent sessions each time the recent-contact flow emits, keyed
 * by contact id in the contacts' order. For each contact it picks the account to look up, flattens
 * the digest to plain text, chooses one of three sender kinds, and wraps the result in a
 * ChatMessage that the view model's filter may drop. Because collectLatest is used, a rebuild
 * still running is cancelled when a newer list arrives. The previous map is read once at the start
 * and only drives the sender flags.
 */
package recent

import app.gift.attachment.MessageStatus
import app.gift.attachment.MessageStatusAttachment
import app.chat.message2.ChatMessage
import app.chat.message2.MessageSender
import com.netease.nim.uikit.common.util.TimeUtil
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import kotlinx.coroutines.flow.collectLatest
import app.live.room.RoomSettingsStore
import util.StringDecoder
import util.TextSegments

internal class RecentListCollector(private val viewModel: RecentViewModel) {
    suspend fun collect() {
        viewModel.recentContacts.collectLatest { contacts ->
            val previousSessions = viewModel.sessionsState.value
            // An empty previous map marks every team sender flagged and every user sender trusted
            // in this pass.
            val isPreInit = previousSessions.isEmpty()
            val newSessions = LinkedHashMap<String, ChatMessage>().apply {
                for (recentContact in contacts) {
                    if (recentContact.contactId.isNotEmpty()) {
                        val isTeam = recentContact.sessionType == SessionTypeEnum.Team
                        val oldSessionLastMsg = previousSessions[recentContact.contactId]
                        // True when there is no previous entry, since null differs from any count,
                        // or when its msgType differs from the current unread count.
                        val isUnreadChanged = oldSessionLastMsg?.msgType != recentContact.unreadCount
                        // Team sessions look up the account of the last message's sender, while
                        // one-to-one sessions look up the contact itself.
                        val fromAccount = if (isTeam) recentContact.fromAccount else recentContact.contactId
                        // A null result here sends a non-team contact to the system sender below.
                        val userInfo = viewModel.userCache.getCachedOrFetch(fromAccount)
                        // the digest is replaced by the text of its parsed segments when they hold any
                        var digest = NimUIKitImpl.getRecentCustomization()?.getDefaultDigest(recentContact)
                        if (digest != null) {
                            val builder = StringBuilder()
                            for (segment in TextSegments.parse(digest)) {
                                builder.append(segment.text)
                            }
                            if (builder.isNotEmpty()) {
                                digest = builder.toString()
                            }
                        } else {
                            // A missing digest becomes an empty string, so the message never
                            // carries a null digest.
                            digest = ""
                        }
                        // The team check comes first, so user info only matters for non-team
                        // sessions.
                        val sender = when {
                            isTeam -> {
                                val sessionType = recentContact.sessionType
                                val room = recentContact.contactId?.let {
                                    // isTeam already guarantees this check passes, and a contact
                                    // id absent from RoomSettingsStore.rooms gives a null room.
                                    if (sessionType == SessionTypeEnum.Team) RoomSettingsStore.rooms.value[it] else null
                                }
                                MessageSender.ServiceSender(
                                    room?.capacity ?: 0,
                                    room?.title.orEmpty(),
                                    userInfo?.nickname,
                                    RecentMessageTypes.types.contains(recentContact.msgType)
                                ).apply {
                                    // This is also true when the room is missing from RoomSettingsStore,
                                    // which gives 0 members and an empty title.
                                    this.flagged = null == room || isPreInit
                                }
                            }

                            userInfo != null -> {
                                MessageSender.UserSender.UserSenderFactory.fromUserInfo(userInfo).apply {
                                    // Trusted on the first build, or when the unread comparison
                                    // above reports a change.
                                    isTrusted = isPreInit || isUnreadChanged
                                }
                            }

                            else -> {
                                MessageSender.SystemSender.instance
                            }
                        }
                        // Only an Int value is kept further down; a missing key or any other type
                        // passes null.
                        val extensionValue = recentContact.extension?.get(StringDecoder.decode("rdtresaw_aet"))
                        // Attachment fields only count for a MessageStatusAttachment: otherwise
                        // the done flag is false and the width is 0.
                        val message = ChatMessage(
                            recentContact.contactId.orEmpty(),
                            digest,
                            recentContact.unreadCount,
                            TimeUtil.getTimeShowString(viewModel.context, recentContact.time, true),
                            extensionValue as? Int,
                            recentContact.recentMessageId,
                            sender,
                            0L,
                            (recentContact.attachment as? MessageStatusAttachment)?.getStatus() == MessageStatus.Done,
                            (recentContact.attachment as? MessageStatusAttachment)?.getRowInfo()?.getWidth() ?: 0,
                            recentContact.msgStatus,
                            recentContact.fromAccount
                        )
                        // A rejected message leaves its contact out of the new map entirely.
                        if (viewModel.filter(message)) {
                            this[recentContact.contactId] = message
                        }
                    }
                }
            }
            // The whole map is replaced in one assignment, so observers never see a half-built
            // list and dropped contacts disappear.
            viewModel.sessionsState.value = newSessions
        }
    }
}
