package app.chat.session2

import app.chat2.LockState
import inputpanel.PanelMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * Follows whether the chat is locked (the view model's uiState in ShowLock) while the chat's view
 * lives (ChatFragment.initObservers): a locked chat blocks the text box; unlocked, it is open
 * again unless the chat only receives. (The continuation parameter is that of the
 * coroutine form the caller uses.)
 */
class BlockStateCollector(
    val fragment: ChatFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.chatViewModel.uiState.map { it.mode == LockState.ShowLock }.distinctUntilChanged().collect { locked ->
            val panel = fragment.inputPanel ?: return@collect
            panel.editText?.isEnabled = !locked && panel.mode != PanelMode.OnlyReceive
        }
    }
}
