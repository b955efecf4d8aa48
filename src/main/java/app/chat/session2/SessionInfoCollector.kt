package app.chat.session2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Follows the peer's chat package session (the view model's sessionInfo) while the chat's view
 * lives (ChatFragment.initObservers): the input panel takes when an enabled session started, 0
 * for none, as the view model reads the session's start. (The continuation parameter is that of
 * the coroutine form the caller uses.)
 */
class SessionInfoCollector(
    val fragment: ChatFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.chatViewModel.sessionInfo.collect { session ->
            val panel = fragment.inputPanel ?: return@collect
            panel.startTime = if (session != null && session.enabled) session.startTime else 0L
            panel.refreshState()
        }
    }
}
