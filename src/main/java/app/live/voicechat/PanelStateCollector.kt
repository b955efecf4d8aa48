package app.live.voicechat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Lays the panel out again each time the chat's state (the owner's StateFlow, e.g. the free-call
 * state) changes, for as long as the panel's scope lives.
 */
class PanelStateCollector(
    private val flow: StateFlow<*>,
    private val panel: VoiceChatPanel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { panel.refreshState() }
    }
}
