package chatvm

import app.chat2.ChatViewModel
import app.live.session.SessionRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Checks the chat's session with [peerId] again when the chat screen opens and after a call ends
 * (ChatFragment launches it in the view model's scope): the peer's session is loaded afresh off
 * the main thread, as ChatViewModel.reloadUserData loads it, but without the cache, since a call
 * changes what it holds. (The continuation parameter is that of the compiled coroutine form the
 * caller uses.)
 */
class SessionCheckTask(
    val viewModel: ChatViewModel,
    val peerId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            SessionRegistry.sessionFor(peerId).load(true)
        }
    }
}
