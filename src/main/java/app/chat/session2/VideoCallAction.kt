package app.chat.session2

/** The input panel's video button: a video chat with the peer, tracked under the given entry. */
class VideoCallAction(val fragment: ChatFragment) : (String) -> Unit {
    override fun invoke(entry: String) = fragment.startVideoChat(entry)
}
