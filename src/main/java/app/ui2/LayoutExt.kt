package app.ui2

import android.view.View
import android.view.ViewGroup

/** Layout steps on a view's params; params that are not MarginLayoutParams keep their margins. */
fun View.setSize(width: Int, height: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(width, height)
    params.width = width
    params.height = height
    layoutParams = params
}

/** A null margin is left as it is. */
fun View.setMargins(left: Int?, top: Int?, right: Int?, bottom: Int?) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    left?.let { params.leftMargin = it }
    top?.let { params.topMargin = it }
    right?.let { params.rightMargin = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

fun setHeight(height: Int, view: View) {
    val params = view.layoutParams ?: return
    params.height = height
    view.layoutParams = params
}

fun setTopMargin(margin: Int, view: View) = view.setMargins(null, margin, null, null)
