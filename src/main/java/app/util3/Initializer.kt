package app.util3

import app.chat.session.RecentContactObserver2
import app.chat.session.RecentContactsListObserver
import com.netease.nim.base.common.NimHelper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The recent-session sync's start (RecentSessionSync2 runs it when it is first loaded): registers, once, the IM SDK's
 * recent-contact observers that hand the changed and deleted conversations to RecentSessionSync. Without the IM SDK's
 * observer service nothing is registered, and a later call tries again.
 */
object Initializer {
    private val registered = AtomicBoolean(false)

    fun ensureInitialized() {
        val observe = NimHelper.msgServiceObserve() ?: return
        if (!registered.compareAndSet(false, true)) return
        observe.observeRecentContact(RecentContactsListObserver(), true)
        observe.observeRecentContactDeleted(RecentContactObserver2(), true)
    }
}
