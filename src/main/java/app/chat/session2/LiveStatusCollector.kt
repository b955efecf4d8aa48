package app.chat.session2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Keeps the chat's live and party badges (ChatFragment.updateLiveStatusViews starts it) in step
 * with the peer's data while the view lives: each new value of the peer is the target user the
 * badges read. (The continuation parameter is that of the coroutine form the caller uses.)
 */
class LiveStatusCollector(
    val fragment: ChatFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.chatViewModel.localUserInfoFlow.collect { user ->
            if (user != null) fragment.targetUser = user
            fragment.updateLiveStatusViews()
        }
    }
}
