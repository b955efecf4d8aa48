/*
 * Handles a submit tap on a TextLimitActivity. It trims the input, then either shows the loading
 * dialog and passes changed text to submitText, or finishes the activity when the text equals
 * originalText.
 */
package app.share

import android.view.View
import android.widget.TextView

class SubmitClickListener(
    val view: TextView,
    val activity: TextLimitActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        val text = activity.inputView.text?.trim().toString()
        if (text.isNotEmpty()) {
            if (activity.originalText != text) {
                activity.dialogLazy.value.show()
                activity.submitText(text)
            } else {
                activity.finish()
            }
        }
        // Runs on every branch, including blank input, so taps within 600 ms of each other are
        // ignored.
        view.postDelayed({ view.isClickable = true }, 600)
    }
}
