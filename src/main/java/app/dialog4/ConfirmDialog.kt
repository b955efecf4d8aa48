/*
 * A centered, wrap-content dialog with a 0.6 dim. A debounced tap on its target text view asks the
 * LiveRoomController service to open the route held in the fragment arguments, then dismisses the
 * dialog. The route string is read lazily on the first tap.
 */
package app.dialog4

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseDialogFragment
import app.chat.compose.ChatUtils
import app.live.audit2.LiveRoomController
import app.storage.ActivityUtils
import app.util3.ViewClicks
import app.util3.unscramble
import com.normetra.app.live.R

class ConfirmDialog : BaseDialogFragment() {
    /**
     * isCanceledOnTouchOutside returns this value, so a tap outside the dialog cancels it.
     */
    private val dismissOnTouch = true
    private var targetText: TextView? = null

    /**
     * Read once, on first use. It is null when the fragment has no arguments, and openRoute then
     * receives an empty string through orEmpty.
     */
    private val argsProvider by lazy {
        arguments
            ?.getString(unscramble("dipelken"), unscramble(""))
    }

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getDimAmount(): Float = 0.6f
    override fun getGravity(): Int = Gravity.CENTER
    override fun getLayoutResId(): Int = R.layout.p5h

    override fun initViews() {
        val view = contentView ?: return
        view.findViewById<TextView>(R.id.i0t)
        // This is the only view kept; the click handler set in onViewsBound is attached to this
        // reference, so it has to be assigned first.
        targetText = view.findViewById(R.id.jlf)
    }

    override fun onViewsBound() {
        ViewClicks.setDebouncedClick(targetText) {
            // When the activity is unavailable, the tap does nothing and the dialog stays open.
            if (ActivityUtils.isUnavailable(activity)) return@setDebouncedClick
            ChatUtils.getJointService(LiveRoomController::class.java)
                .openRoute(requireActivity(), argsProvider.orEmpty())
            // Dismissal comes only after the route has been opened, because requireActivity above
            // needs the dialog still attached.
            dismiss()
        }
    }

    override fun isCanceledOnTouchOutside(): Boolean = dismissOnTouch

    companion object {
        const val dialogFlag = 0
    }
}
