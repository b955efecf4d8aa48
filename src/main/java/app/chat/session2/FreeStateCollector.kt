package app.chat.session2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Follows the chat's free state (the view model's uiState: VIP, review, free messages left, lock)
 * while the chat's view lives (ChatFragment.initObservers): each change refreshes the price labels
 * and the input panel. (The continuation parameter is that of the coroutine form the
 * caller uses.)
 */
class FreeStateCollector(
    val fragment: ChatFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.chatViewModel.uiState.collect {
            fragment.refreshPriceLabels()
            fragment.inputPanel?.refreshState()
        }
    }
}
