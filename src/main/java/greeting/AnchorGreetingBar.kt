package greeting

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.chat.session2.ChatFragment
import com.netease.nim.uikit.business.session.module.list.getMessageListFlow
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.constants.ChatScreenType
import inputpanel.ChatInputPanel
import kotlinx.coroutines.launch

/**
 * The anchor's greeting bar in a chat with [peer] (ChatFragment.initData, anchor side): over the
 * foot of [root] while the chat holds no message yet, a tap opens the text input for the anchor's
 * first words and the bar goes. The chat's screen kind is taken as the caller passes it.
 */
class AnchorGreetingBar(
    root: View,
    fragment: ChatFragment,
    val peer: String,
    @Suppress("UNUSED_PARAMETER") screenType: ChatScreenType,
) {
    init {
        val parent = root as? ViewGroup
        val list = fragment.messageListPanel
        if (parent != null && list != null && peer.isNotEmpty()) {
            val bar = Button(root.context)
            bar.setText(R.string.anchor_greeting)
            bar.visibility = View.GONE
            parent.addView(bar, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            ).also { lp -> lp.bottomMargin = (ABOVE_INPUT_DP * root.resources.displayMetrics.density).toInt() })
            bar.setOnClickListener {
                bar.visibility = View.GONE
                (fragment.inputPanel as? ChatInputPanel)?.openChatInput()
            }
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                list.getMessageListFlow().collect { bar.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE }
            }
        }
    }

    private companion object {
        /** Keeps the bar clear of the input row at the screen's foot. */
        const val ABOVE_INPUT_DP = 64
    }
}
