/*
 * Wraps a RecentViewModel that reads the RecentSessionSync sessions flow and filters it through
 * AdminFilter, and exposes its contacts along with a refresh event stream.
 */
package app.live.upload

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.chat.session.RecentSessionSync
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import recent.RecentViewModel

/**
 * 最近联系人 ViewModel，封装 RecentViewModel 并提供刷新事件
 */
class RecentContactViewModel(application: Application) : AndroidViewModel(application) {

    val store = RecentSessionSync
    val pendingIds = mutableSetOf<String>()

    val contactsLazy = kotlin.lazy {
        RecentViewModel(
            context = getApplication<Application>(),
            scope = viewModelScope,
            recentSessionsFlow = store.sessionsFlow,
            filter = AdminFilter,
            refreshIntervalMillis = 24
        )
    }

    /**
     * Reading contactsLazy.value here builds the RecentViewModel while this view model is being
     * constructed, so the lazy never defers that work.
     */
    val contacts: StateFlow<*> = contactsLazy.value.contacts

    /**
     * With no replay or buffer, emit suspends until every subscriber has taken the value, and the
     * value is dropped when there are no subscribers.
     */
    val refreshTrigger = MutableSharedFlow<Long>()
    val refreshEvents: SharedFlow<Long> = refreshTrigger.asSharedFlow()
}
