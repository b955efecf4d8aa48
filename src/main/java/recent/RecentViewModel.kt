package recent

import android.content.Context
import app.chat.message2.ChatMessage
import app.chat.message2.MessageSender
import app.data.UserInfoCache
import com.netease.nimlib.sdk.msg.model.RecentContact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The recent sessions, one ChatMessage per contact id, built from the IM SDK's recent contacts
 * ([recentContacts]) by RecentListCollector and kept up to date by the collectors of
 * [changedSets] (users whose cached info changed) and [unreadCounts] (a session's new unread
 * count). Messages that [filter] rejects are left out.
 */
class RecentViewModel(
    val context: Context,
    scope: CoroutineScope,
    recentSessionsFlow: Flow<List<RecentContact>>,
    val filter: (ChatMessage) -> Boolean,
    refreshIntervalMillis: Long
) {
    /** The contact lists, each taken once no newer one arrived for [refreshIntervalMillis]. */
    val recentContacts: Flow<List<RecentContact>> = recentSessionsFlow.debounce(refreshIntervalMillis)

    /** The sessions by contact id, in the contact list's order. */
    val sessionsState = MutableStateFlow<Map<String, ChatMessage>>(emptyMap())

    /** The senders' basic info, read when a session is built. */
    val userCache = UserInfoCache

    /** Ids of users whose cached info changed. */
    val changedSets = Channel<Set<String>>(Channel.UNLIMITED)

    /** A contact id with that session's new unread count. */
    val unreadCounts = Channel<Pair<String, Int>>(Channel.UNLIMITED)

    /** The sessions as a list, in order. */
    val contacts: StateFlow<List<ChatMessage>> =
        sessionsState.map { it.values.toList() }.stateIn(scope, SharingStarted.Eagerly, emptyList())

    init {
        scope.launch { RecentListCollector(this@RecentViewModel).collect() }
        scope.launch { ChangedSetCollector(this@RecentViewModel).collect() }
        scope.launch { UnreadCountCollector(this@RecentViewModel).collect() }
    }

    /**
     * Gives the user sessions of [set] a sender made from the user's cached info (trust kept),
     * and drops those that [filter] now rejects.
     */
    fun updateChangedSet(set: Set<String>) {
        val sessions = sessionsState.value
        if (set.none { it in sessions }) return
        val updated = LinkedHashMap<String, ChatMessage>()
        for ((id, message) in sessions) {
            val sender = message.sender
            val info = if (id in set && sender is MessageSender.UserSender) userCache.getCachedOrFetch(id) else null
            val next = if (info != null) {
                val newSender = MessageSender.UserSender.UserSenderFactory.fromUserInfo(info)
                newSender.isTrusted = (sender as MessageSender.UserSender).isTrusted
                ChatMessage.withSender(message, newSender)
            } else {
                message
            }
            if (next === message || filter(next)) {
                updated[id] = next
            }
        }
        sessionsState.value = updated
    }

    /** Sets the unread count of the session named by [count]'s contact id, if it is listed. */
    fun updateUnreadCount(count: Pair<String, Int>) {
        val (id, unread) = count
        val sessions = sessionsState.value
        val message = sessions[id] ?: return
        if (message.msgType == unread) return
        sessionsState.value = LinkedHashMap(sessions).apply { put(id, message.copy(msgType = unread)) }
    }
}
