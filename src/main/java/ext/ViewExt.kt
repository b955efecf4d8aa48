package ext

import android.content.res.Resources
import android.view.View

/** This many dp in pixels, rounded, on the screen's density. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** This many dp in pixels, unrounded. */
val Int.dpFloat: Float
    get() = this * Resources.getSystem().displayMetrics.density

/** Shows the view when visible is true, and takes it out of the layout otherwise. */
fun View.visibleIfTrue(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
