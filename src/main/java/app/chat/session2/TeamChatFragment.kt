package app.chat.session2

/**
 * The team chat screen, of which the project reads only the page it opens on (RoomClickListener);
 * no file shows the screen itself.
 */
class TeamChatFragment {
    companion object {
        /** The page shown first. */
        const val INITIAL_INDEX = 0
    }
}
