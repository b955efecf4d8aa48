package app.live.voicechat

import kotlinx.coroutines.CoroutineScope

import setting.SwitchState

/**
 * Applies the returned switch state to the panel's mute icon
 */
class SelectedStateJob(private val owner: VoiceChatPanel, private val state: SwitchState) : suspend (CoroutineScope) -> Unit {
    /**
     * Uses the state returned by the server, which can differ from the requested one.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.muteIcon?.isSelected = state.enabled
    }
}
