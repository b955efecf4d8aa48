package app.sync

import app.chat.msg.FirstRunTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scopes.AppScopes

/**
 * Starts FirstRunTask on the application scope: the first run ever initialises the follow cache,
 * later runs refresh its three lists.
 */
class SyncServiceImpl : SyncService {
    override fun start() {
        @Suppress("UNCHECKED_CAST")
        AppScopes.appScope.launch(Dispatchers.IO, block = FirstRunTask(2, null) as suspend CoroutineScope.() -> Unit)
    }
}
