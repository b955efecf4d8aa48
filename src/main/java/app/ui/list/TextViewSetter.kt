/*
 * Sets a given SpannableStringBuilder as the held TextView's text; ImageLoader uses it as a
 * callback.
 */
package app.ui.list

import android.text.SpannableStringBuilder
import android.widget.TextView

class TextViewSetter(val view: TextView) : (SpannableStringBuilder) -> Unit {
    override fun invoke(builder: SpannableStringBuilder) {
        view.text = builder
    }
}
