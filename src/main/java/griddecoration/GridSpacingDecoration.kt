package griddecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.GridSpacingItemDecoration

/**
 * Even gaps of [spacing] px between the columns of a grid, with [includeEdge] at the outer edges
 * too (UserGiftGalleryView splits its spare width into these gaps), as GridSpacingItemDecoration
 * lays them out for the grid layout manager's column count; rows get the gaps as well only with
 * [betweenRows].
 */
class GridSpacingDecoration(
    private val includeEdge: Boolean,
    private val spacing: Int,
    private val betweenRows: Boolean
) : RecyclerView.ItemDecoration() {

    private var columns: GridSpacingItemDecoration? = null
    private var spanCount = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (columns == null || span != spanCount) {
            spanCount = span
            columns = GridSpacingItemDecoration(span, spacing, includeEdge)
        }
        columns!!.getItemOffsets(outRect, view, parent, state)
        if (!betweenRows) {
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
