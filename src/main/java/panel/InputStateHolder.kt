package panel

/**
 * The input state of a chat panel, which the panel's owner keeps: refresh asks the owner to apply it
 * to the panel again (VoiceChatPanel calls it after the peer's data changed).
 */
class InputStateHolder(private val onRefresh: () -> Unit) {
    fun refresh() {
        onRefresh()
    }
}
