package app.chat.session2

/**
 * The input panel's other call button: the private room call with the peer (the chat's only call
 * besides the video chat).
 */
class VoiceCallAction(val fragment: ChatFragment) : () -> Unit {
    override fun invoke() = fragment.startPrivateRoomCall()
}
