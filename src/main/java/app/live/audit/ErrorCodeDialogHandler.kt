/*
 * Shows a non-cancelable dialog for network errors with code 4074 and ignores every other code.
 * The exception message is shown with the text between two marker strings coloured. The close icon
 * and the blue button get debounced click handlers built from the dialog, and the button's handler
 * also receives a LimitStartPartyLauncher for the activity.
 */
package app.live.audit

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.normetra.lib.frame.network.model.NetException
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.DialogFactory
import app.util3.setDebouncedClick
import app.storage.ActivityUtils
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.DismissOnClick
import com.normetra.app.live.internal.dialog.ActionThenDismiss
import com.normetra.lib.images.InflaterProvider

class ErrorCodeDialogHandler(private val owner: PartyWallFragment): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as NetException
        if (p1.code == "4074") {
            val message = p1.message ?: AppUtils.unscramble("")
            val handler = PartyWallFragment.Companion.INITIAL_INDEX
            owner.activity?.let { activity ->
                if (!owner.isAdded || ActivityUtils.isDestroyed(activity)) {
                    return
                }
                val launcher = LimitStartPartyLauncher(activity)
                val errorView = InflaterProvider.get(activity)
                    .inflate(R.layout.p6p, null)
                val dialog = DialogFactory.createCenteredDialog(activity, errorView, false, false, false, false, false, false, 0f, 508)
                // Neither an outside tap nor back closes the dialog, so closing is left to the
                // click handlers set below.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                val errorMsg = errorView.findViewById<TextView>(R.id.jmg)
                val blueBtn = errorView.findViewById<TextView>(R.id.jc1)
                val closeIcon = errorView.findViewById<ImageView>(R.id.kyv)
                errorMsg.text = message
                val spannable = SpannableStringBuilder(errorMsg.text)
                val start = message.indexOf(AppUtils.unscramble("L.v"))
                val endStr = AppUtils.unscramble("tl kconou")
                val end = message.indexOf(endStr)
                // Only highlight when both markers are present in order
                if (start in 0..end) {
                    spannable.setSpan(
                        ForegroundColorSpan(
                            AppResources.getColorInt(R.color.cvv)
                        ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                errorMsg.text = spannable
                val paint: TextPaint = errorMsg.paint
                // Fake bold applies to the paint of the whole message, not only the coloured
                // range.
                paint.setFakeBoldText(true)
                blueBtn.setDebouncedClick(ActionThenDismiss(dialog, launcher))
                closeIcon.setDebouncedClick(DismissOnClick(dialog))
                dialog.show()
            }
        }
    }

}
