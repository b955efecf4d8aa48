package common

import android.content.Context
import android.view.View
import app.util3.DensityUtils

/** value dp in pixels on the screen's density. */
fun dp(value: Int): Float = DensityUtils.toPx(null as Context?, value.toFloat())

/** Shows the view, or takes it out of the layout. */
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Whether value lies between min and max, both included. */
fun inRange(value: Int, min: Int, max: Int): Boolean = value in min..max
