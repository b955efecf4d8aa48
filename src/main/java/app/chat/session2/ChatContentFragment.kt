package app.chat.session2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The content page of a chat host (ChatHostFragment): a full-size layer over the chat whose
 * [overlayContainer] takes the chat's gift panel (ChatFragment.giftPanelContainer).
 */
class ChatContentFragment : Fragment() {
    var overlayContainer: FrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layer = FrameLayout(inflater.context)
        // an id for the panel's fragment to be added under, drawn over the chat that the host adds after it
        layer.id = View.generateViewId()
        layer.translationZ = 1f
        overlayContainer = layer
        return layer
    }

    override fun onDestroyView() {
        super.onDestroyView()
        overlayContainer = null
    }
}
