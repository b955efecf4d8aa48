package com.normetra.app.live.lib_commons.widget.list

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid layout that survives an adapter changed without its notify call (that layout pass is
 * dropped), and that can be kept from scrolling, for a grid inside another scrolling view.
 */
class WrapGridLayoutManager(
    context: Context?,
    spanCount: Int,
    orientation: Int,
    private val scrollEnabled: Boolean,
    reverseLayout: Boolean,
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()

    override fun canScrollHorizontally(): Boolean = scrollEnabled && super.canScrollHorizontally()

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
