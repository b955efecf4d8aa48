package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item the same left, top, right and bottom offsets in pixels, and adds space before
 * each item but the first: above it when orientation is vertical (1), left of it when horizontal (0).
 */
class SpacingItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val space: Int = 0,
    private val orientation: Int = RecyclerView.VERTICAL,
) : RecyclerView.ItemDecoration() {

    /** Only the space between items, in a vertical list. */
    constructor(space: Int) : this(0, 0, 0, 0, space, RecyclerView.VERTICAL)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
        if (parent.getChildAdapterPosition(view) > 0) {
            if (orientation == RecyclerView.HORIZONTAL) outRect.left += space else outRect.top += space
        }
    }
}
