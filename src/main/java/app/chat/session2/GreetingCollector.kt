package app.chat.session2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Follows whether the chat offers a greeting (ChatFragment.observeGreetingState) while the chat's
 * view lives: the screen's isGreetingShown follows it. (The continuation parameter is that of the
 * coroutine form the caller uses.)
 */
class GreetingCollector(
    val fragment: ChatFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.observeGreetingState().collect { fragment.isGreetingShown = it }
    }
}
