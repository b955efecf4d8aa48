/*
 * A click handler that flips a shared boolean and shows the matching drawable at the start of a
 * label, keeping the flag and the icon in step.
 */
package ui.dialog2

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * 复合绘图选择
 *
 */
class CompoundDrawableToggle(
    private val flag: Ref.BooleanRef,
    private val label: TextView,
    private val drawableOn: Drawable,
    private val drawableOff: Drawable
) : (View) -> Unit {
    override fun invoke(view: View) {
        flag.element = !flag.element
        // Both drawables need their bounds set beforehand, because setCompoundDrawables does not
        // assign bounds.
        val d = if (flag.element) drawableOn else drawableOff
        label.setCompoundDrawables(d, null, null, null)
    }
}
