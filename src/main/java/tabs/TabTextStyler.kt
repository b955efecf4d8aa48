package tabs

import android.graphics.Typeface
import android.widget.TextView
import app.util3.AppResources

/**
 * Styles a tab's title: a selected tab's text is bold, others normal, in the colour resource given. A
 * typeface, when given, replaces the view's own before the weight is applied.
 */
object TabTextStyler {
    @JvmStatic
    fun styleText(textView: TextView, selected: Boolean, colorRes: Int, typeface: Typeface?) {
        val style = if (selected) Typeface.BOLD else Typeface.NORMAL
        textView.setTypeface(Typeface.create(typeface ?: textView.typeface, style), style)
        textView.setTextColor(AppResources.getColorInt(colorRes))
    }
}
