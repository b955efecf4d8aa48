package chat

import androidx.fragment.app.Fragment
import app.util3.AppUtils

/**
 * A team chat's page. Its session is the team id and the page the chat was opened from, read from
 * the arguments under the keys that GroupChatActivity reads; ClickActionListener opens the team's
 * settings for it and ToggleClickListener posts chatevents.ChatEvent.OpenChat for it.
 */
class ChatSessionFragment : Fragment() {
    /** [page] is a ChatScreenType2 ordinal, or [defaultTab] when the arguments give none. */
    class Session(val page: Int, val chatId: String)

    companion object {
        /** The page of a session whose arguments name none. */
        @JvmField
        var defaultTab = -1
    }

    val session: Session by lazy {
        val args = arguments
        Session(
            args?.getInt(AppUtils.unscramble("from"), defaultTab) ?: defaultTab,
            args?.getString(AppUtils.unscramble("anutcoc")) ?: AppUtils.unscramble("")
        )
    }
}
