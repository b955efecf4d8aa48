package app.chat.session

import app.data.UserInfoCache
import app.util3.Initializer
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The signed-in user's recent IM sessions, kept in memory. The IM SDK's recent-contact observer
 * ([RecentContactsListObserver]) hands each changed list to [onContactsChanged]; the list is merged
 * into the known sessions (a session is replaced by its newer entry) and published, newest first,
 * with its counts.
 *
 * The five counts that StatsViewModel combines for the message tab's badge: unread in all sessions,
 * sessions with unread messages, unread in one-to-one chats, unread in team chats, all sessions.
 */
object RecentSessionSync {

    /** One worker, so merges happen in the order the lists arrive. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default.limitedParallelism(1))

    /** Held through a merge, which waits for its users: the next list is merged after it, in order. */
    private val merging = Mutex()

    private val sessions = MutableStateFlow<List<RecentContact>>(emptyList())

    /** The recent sessions, newest last message first. */
    val sessionsFlow: StateFlow<List<RecentContact>> = sessions.asStateFlow()

    /** Unread messages over all recent sessions. */
    val unreadCount: Flow<Int> = countOf { it.unreadCount }

    val sessionCountFlow: Flow<Int> = unreadCount
    val secondCountFlow: Flow<Int> = countOf { if (it.unreadCount > 0) 1 else 0 }
    val thirdCountFlow: Flow<Int> = countOf { if (it.sessionType == SessionTypeEnum.P2P) it.unreadCount else 0 }
    val fourthCountFlow: Flow<Int> = countOf { if (it.sessionType == SessionTypeEnum.Team) it.unreadCount else 0 }
    val fifthCountFlow: Flow<Int> = sessions.map { it.size }.distinctUntilChanged()

    init {
        // The sessions' first reader (the chat list, the tab badge) starts the sync, as RecentSessionSync2 does, and
        // loads the sessions: QueryRecentSessionsJob asks the IM server's session list first while its flag is set,
        // then the ones that the IM SDK holds.
        Initializer.ensureInitialized()
        scope.launch(block = QueryRecentSessionsJob(2, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Asks the IM SDK for its recent contacts and merges them in (QueryRecentSessionsJob's local load). */
    @JvmStatic
    suspend fun queryRecentContacts() {
        // A failed query leaves the sessions as the observer hands them on.
        val contacts = suspendCoroutine { done ->
            NimHelper.msgService()?.queryRecentContacts()?.setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) = done.resume(result)
            }) ?: done.resume(null)
        }
        if (contacts != null) onContactsChanged(contacts)
    }

    private fun countOf(part: (RecentContact) -> Int): Flow<Int> =
        sessions.map { list -> list.sumOf(part) }.distinctUntilChanged()

    /** Called by the IM SDK's observer with the sessions that changed. */
    fun onContactsChanged(list: List<RecentContact>?) {
        scope.launch { merging.withLock { updateContacts(this@RecentSessionSync, list, null) } }
    }

    /** Called by the IM SDK's observer when a session is deleted; null means all were cleared. */
    fun onContactRemoved(contact: RecentContact?) {
        scope.launch {
            if (contact == null) sessions.value = emptyList()
            else merging.withLock { updateContacts(this@RecentSessionSync, null, contact) }
        }
    }

    /**
     * Merges [changed] into the known sessions and drops [removed] (either may be null), then
     * publishes the result.
     */
    @JvmStatic
    suspend fun updateContacts(owner: RecentSessionSync, changed: List<RecentContact>?, removed: RecentContact?): List<RecentContact> {
        val merged = processContacts(owner, changed).filterNot {
            removed != null && it.contactId == removed.contactId && it.sessionType == removed.sessionType
        }
        owner.sessions.value = merged
        return merged
    }

    /**
     * The known sessions with [changed] merged in, newest first. The users of the changed sessions
     * (a team's by its last sender) are fetched into UserInfoCache first, so that the list names them.
     */
    @JvmStatic
    suspend fun processContacts(owner: RecentSessionSync, changed: List<RecentContact>?): List<RecentContact> {
        UserInfoCache.fetchUsers(changed.orEmpty().mapNotNull { if (it.sessionType == SessionTypeEnum.Team) it.fromAccount else it.contactId })
        val byKey = LinkedHashMap<String, RecentContact>()
        for (contact in owner.sessions.value) byKey[keyOf(contact)] = contact
        for (contact in changed.orEmpty()) byKey[keyOf(contact)] = contact
        return byKey.values.sortedByDescending { it.time }
    }

    private fun keyOf(contact: RecentContact): String = "${contact.sessionType}/${contact.contactId}"
}
