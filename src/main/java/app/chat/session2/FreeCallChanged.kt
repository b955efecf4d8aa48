package app.chat.session2

/**
 * Whether the peer's calls are free now changed (the view model's liveEvent): the input panel's
 * call button follows, as on a call-off refresh.
 */
class FreeCallChanged(val fragment: ChatFragment) : (Boolean?) -> Unit {
    override fun invoke(freeCall: Boolean?) {
        val user = fragment.targetUser ?: return
        fragment.inputPanel?.updateCallButton(freeCall ?: false, user)
    }
}
