package ext

import android.content.Context
import android.view.View
import app.util3.DensityUtils

/** This many dp in pixels, rounded, on the screen's density. */
val Int.dp: Int
    get() = DensityUtils.dpToPx(null as Context?, toFloat())

/** This many dp in pixels, unrounded. */
val Int.dpFloat: Float
    get() = DensityUtils.toPx(null as Context?, toFloat())

/** Shows the view when visible is true, and takes it out of the layout otherwise. */
fun View.visibleIfTrue(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
