package app.view

import android.view.ViewGroup

/**
 * Removes every child of this group (and, when deep, first every child of each child group) and
 * returns how many views were removed in all.
 */
fun ViewGroup.removeViews(deep: Boolean): Int {
    var removed = 0
    if (deep) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewGroup) {
                removed += child.removeViews(true)
            }
        }
    }
    removed += childCount
    removeAllViews()
    return removed
}
