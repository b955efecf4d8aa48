/*
 * Click handler that passes the field's current text to the submit callback and rewrites the field
 * only when the callback returns true.
 */
package app.dialog2

import android.view.View
import android.widget.EditText
import app.util3.AppUtils

internal class SubmitTextListener(
    private val editText: EditText,
    private val onSubmit: (String) -> Boolean,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val text = editText.text.toString()
        if (onSubmit(text)) {
            editText.setText(AppUtils.unscramble(""))
        }
    }
}
