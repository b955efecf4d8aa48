package app.live.voicechat

import rYo.Ge_2

import setting.SwitchState

/**
 * Applies the returned switch state to the panel's mute icon
 */
class SelectedStateJob(private val owner: VoiceChatPanel, private val state: SwitchState) : suspend (Ge_2) -> Unit {
    /**
     * Uses the state returned by the server, which can differ from the requested one.
     */
    override suspend fun invoke(scope: Ge_2) {
        owner.muteIcon?.isSelected = state.enabled
    }
}
