package app.chat.session2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util3.AppUtils

/**
 * A page for a chat (a ChatFragment added as its child by whoever opens it) with a content layer
 * over it: the ChatContentFragment under the content tag, whose overlay container the chat finds
 * through its parent fragment for the gift panel. P2PChatActivity opens it.
 */
open class ChatHostFragment : androidx.fragment.app.Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        root.id = View.generateViewId()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tag = AppUtils.unscramble("cgfet_nig_mtahfatr")
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            childFragmentManager.beginTransaction().add(view.id, ChatContentFragment(), tag).commitNow()
        }
    }
}
