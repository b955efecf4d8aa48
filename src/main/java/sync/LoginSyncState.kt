package sync

import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The login data sync status as a flow (SyncWaitTask waits on it for SYNC_COMPLETED;
 * SessionViewModel reads [status]). It follows the IM kit's sync watcher: at its beginning until
 * the watcher reports the sync completed, which each read and each collection checks again.
 */
object LoginSyncState : Flow<LoginSyncStatus> {
    private val state = MutableStateFlow(LoginSyncStatus.BEGIN_SYNC)

    private fun current(): MutableStateFlow<LoginSyncStatus> {
        if (LoginSyncDataStatusObserver.getInstance().hasSyncCompleted()) {
            state.value = LoginSyncStatus.SYNC_COMPLETED
        }
        return state
    }

    val status: StateFlow<LoginSyncStatus>
        get() = current()

    override suspend fun collect(collector: FlowCollector<LoginSyncStatus>) = current().collect(collector)
}
