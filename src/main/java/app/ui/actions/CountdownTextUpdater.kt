package app.ui.actions

import android.widget.TextView

/**
 * Writes each countdown value after the view's own label, as "label (Ns)"; the label is the text
 * the view had when the first value came.
 */
class CountdownTextUpdater(private val textView: TextView) : (Any?) -> Unit {
    private var label: CharSequence? = null

    override fun invoke(value: Any?) {
        val seconds = (value as Number).toInt()
        val base = label ?: textView.text.also { label = it }
        textView.text = "$base (${seconds}s)"
    }
}
