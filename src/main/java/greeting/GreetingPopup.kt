package greeting

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chat.session2.GreetingSender
import app.chat.session2.GreetingStateReader
import app.util3.Logger2
import com.normetra.app.live.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The chat's greeting button for a user's chat with [peer] (ChatFragment's greetingPopup): shown
 * over the foot of [root] while [greetingFlow] says a greeting fits (an empty chat, greetings
 * allowed) and none was sent yet ([stateReader]); a tap sends it through [sender] and the button
 * goes once it was sent. It follows [owner]'s lifecycle.
 */
class GreetingPopup(
    val peer: String,
    context: Context,
    root: View,
    owner: LifecycleOwner,
    val sender: GreetingSender,
    greetingFlow: Flow<Boolean>,
    val stateReader: GreetingStateReader,
) {
    val button: Button? = (root as? ViewGroup)?.let { parent ->
        Button(context).also {
            it.setText(R.string.greeting)
            it.visibility = View.GONE
            parent.addView(it, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            ).also { lp -> lp.bottomMargin = (ABOVE_INPUT_DP * root.resources.displayMetrics.density).toInt() })
        }
    }

    init {
        button?.setOnClickListener { view ->
            view.isEnabled = false
            owner.lifecycleScope.launch {
                val sent = try {
                    sender.send()
                } catch (e: Exception) {
                    Logger2.error(TAG, e.message)
                    false
                }
                view.isEnabled = true
                if (sent) view.visibility = View.GONE
            }
        }
        owner.lifecycleScope.launch {
            greetingFlow.collect { fits ->
                button?.visibility = if (fits && !stateReader()) View.VISIBLE else View.GONE
            }
        }
    }

    private companion object {
        const val TAG = "GreetingPopup"

        /** Keeps the button clear of the input row at the screen's foot. */
        const val ABOVE_INPUT_DP = 64
    }
}
