package app.chat.msg

import com.normetra.app.live.lib_commons.database.DatingDataBase
import com.normetra.app.live.lib_commons.model.BlockInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The session's block list: the blocked users held in memory (SaveBlockListAction adds to it,
 * AppInit empties it on logout), the screens told when it is reloaded (weakly held EventLoggers,
 * and ListEventHandlers), and the scope its refreshes run on.
 */
object SessionManager {
    @JvmField
    val sessionCache: MutableList<BlockInfo> = CopyOnWriteArrayList()

    @JvmField
    val eventLoggers = CopyOnWriteArrayList<WeakReference<EventLogger>>()

    @JvmField
    val listEventHandlers = CopyOnWriteArrayList<ListEventHandler>()

    /** Block-list work runs here, on the main thread, so listeners may set LiveData directly. */
    @JvmField
    var scope: CoroutineScope? = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Adds [handler] once; a handler already in the list is not added again. */
    @JvmStatic
    fun addListEventHandler(handler: ListEventHandler) {
        listEventHandlers.addIfAbsent(handler)
    }

    /**
     * Hands a copy of the cached block list, with the four flags in order and [text], to every
     * EventLogger still alive; cleared references are dropped first.
     */
    @JvmStatic
    fun reloadSessions(text: String, firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean, fourthFlag: Boolean) {
        eventLoggers.removeAll { it.get() == null }
        for (reference in eventLoggers) {
            reference.get()?.logEvent(ArrayList(sessionCache), firstFlag, secondFlag, thirdFlag, fourthFlag, text)
        }
    }

    /**
     * Fills an empty cache from the blocked users stored in the database (uid and rank time, as
     * BlockInfo.toDBInfo stores them, with the name and avatar of the stored user). A cache that
     * holds entries is kept as it is.
     */
    suspend fun resumeSession() {
        if (sessionCache.isNotEmpty()) return
        val dao = DatingDataBase.getInstance()?.getBlockDao() ?: return
        val rows = dao.getAll()
        if (sessionCache.isNotEmpty()) return
        sessionCache.addAll(rows)
    }

    /**
     * After a tracked request for [messageId] succeeds and its dialog closes
     * (DialogRequestHelper.submitAndTrack): the block list is loaded again, as DelayedSessionAction
     * does, and the screens are told; the id itself is already marked handled by the caller.
     */
    suspend fun startSession(messageId: String?) {
        resumeSession()
        reloadSessions("", false, true, false, true)
    }
}
