package bottombar

import android.view.View
import app.chat.session2.ChatFragment

/**
 * The chat screen's bottom bar over [root] for [fragment] (ChatFragment.bottomBar, made once the
 * screen's data is bound; nothing reads more of it than this).
 */
class BottomBar(val root: View, val fragment: ChatFragment)
