/*
 * Reserves gaps around RecyclerView items and paints dividers into them, for LinearLayoutManager
 * in either orientation and for GridLayoutManager; other layout managers get neither.
 * getItemOffsets sizes each gap from dividerSize and the two flags. onDraw then paints
 * dividerPaint inside each child's decorated bounds, so the two methods must agree on which edges
 * carry a divider. Both use the companion helpers to find the last item and the last grid row.
 */
package app.decor

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.CommonUtils

class DividerItemDecoration : RecyclerView.ItemDecoration() {
    /** is the last item include dividerSize */
    var includeLastDivider = false

    /**
     * Fill paint for every divider rectangle; no color is set here, so callers choose it.
     */
    val dividerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    /**
     * Divider thickness in pixels, used both as the reserved gap and as the drawn rectangle's
     * thickness, which keeps offsets and drawing aligned.
     */
    var dividerSize = 0
    /**
     * When true, position 0 also gets a leading gap (top when vertical, left when horizontal) and,
     * if there is more than one item, a divider drawn in it; grids ignore it.
     */
    var drawTopForFirst = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        // Layout position, so gaps follow what is on screen; null when the params are not
        // RecyclerView's.
        val position = (view.layoutParams as? RecyclerView.LayoutParams)?.viewLayoutPosition
        val counts = parent.adapter?.itemCount
        // GridLayoutManager extends LinearLayoutManager, so both pass, while any other manager
        // keeps the offsets from super.
        if (layoutManager !is LinearLayoutManager) return
        when (layoutManager) {
            is GridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                // No right gap on the last column: with spanCount 3, position 5 gives (5+1) % 3 ==
                // 0, so right is 0.
                val right = if (position != null && (position + 1) % spanCount == 0) 0 else dividerSize
                // No bottom gap on the last row: with spanCount 3 and 7 items the last row is 6/3
                // = 2, so position 6 gets 0 and position 4, in row 1, gets dividerSize.
                val bottom = if (isSameRow(spanCount, position, counts)) 0 else dividerSize
                outRect[0, 0, right] = bottom
            }
            else -> {
                if (position != null && position < 0) return
                val top = if (drawTopForFirst && (position == 0)) dividerSize else 0
                // The last item gets a trailing gap only when includeLastDivider is set; with 5
                // items that is position 4.
                val bottom = if (isLastItem(counts, position)) {
                    when (includeLastDivider) {
                        true -> dividerSize
                        else -> 0
                    }
                } else dividerSize
                when {
                    // Vertical puts the pair at top and bottom, horizontal at left and right.
                    layoutManager.orientation == LinearLayoutManager.VERTICAL -> outRect[0, top, 0] = bottom
                    else -> outRect[top, 0, bottom] = 0
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val layoutManager = parent.layoutManager
        if (layoutManager !is LinearLayoutManager) return
        val isGridLayoutManager = layoutManager is GridLayoutManager
        val paint = dividerPaint
        when {
            isGridLayoutManager -> {
                canvas.save()
                val rect = Rect()
                val childCount = parent.childCount
                val counts = parent.adapter?.itemCount
                val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 0
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val position = (child.layoutParams as? RecyclerView.LayoutParams)?.viewLayoutPosition
                    // These bounds include the gaps from getItemOffsets, so each divider lands in
                    // the space reserved at the child's right or bottom edge.
                    parent.layoutManager?.getDecoratedBoundsWithMargins(child, rect)
                    // draw bottom divider
                    if (!isSameRow(spanCount, position, counts)) {
                        val dividerTop = rect.bottom - dividerSize
                        // The bottom divider starts dividerSize in from the left on the first
                        // column and always stops dividerSize short of the right edge.
                        val dividerLeft = rect.left + if (position != null && position % spanCount == 0) {
                            dividerSize
                        } else 0
                        val dividerRight = rect.right - dividerSize
                        val dividerBottom = rect.bottom
                        canvas.drawRect(dividerLeft.toFloat(), dividerTop.toFloat(), dividerRight.toFloat(), dividerBottom.toFloat(), paint)
                    }
                    // draw right divider
                    if (position != null && (position + 1) % spanCount == 0) continue// the last item aka most right
                    val dividerLeft = rect.right - dividerSize
                    // First-row right dividers (position below spanCount, null counting as 0)
                    // start dividerSize below the top; every right divider stops dividerSize above
                    // the bottom.
                    val dividerTop = rect.top + if ((position ?: 0) < spanCount) dividerSize else 0
                    val dividerRight = rect.right
                    val dividerBottom = rect.bottom - dividerSize
                    canvas.drawRect(dividerLeft.toFloat(), dividerTop.toFloat(), dividerRight.toFloat(), dividerBottom.toFloat(), paint)
                }
                // Restores the state saved before the loop.
                canvas.restore()
            }
            layoutManager.orientation == LinearLayoutManager.VERTICAL -> {// VERTICAL
                var left = 0
                var right = 0
                canvas.save()
                // With clipToPadding, dividers span only the padded width and drawing is clipped
                // to the padded area; otherwise they span the full width.
                if (parent.clipToPadding) {
                    left = parent.paddingStart
                    right = parent.width - parent.paddingEnd
                    canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
                } else {
                    left = 0
                    right = parent.width
                }
                val rect = Rect()
                val childCount = parent.childCount
                val counts = parent.adapter?.itemCount
                for (i in 0 until childCount) {
                    if (counts != null && counts < 0) break
                    val child = parent.getChildAt(i)
                    val position = (child.layoutParams as? RecyclerView.LayoutParams)?.viewLayoutPosition
                    parent.getDecoratedBoundsWithMargins(child, rect)
                    when {// draw top divider
                        !drawTopForFirst && position != null && position == 0 -> continue
                        // Position 0 gets a divider running dividerSize down from its top, inside
                        // the gap getItemOffsets reserved.
                        drawTopForFirst && position != null && position == 0 && counts != null && counts > 1 -> {
                            // Adding translationY, made an int by CommonUtils.roundFloat, keeps
                            // the divider with a child that is being translated.
                            val dividerTop = rect.top + CommonUtils.roundFloat(child.translationY)
                            val dividerBottom = dividerTop + dividerSize
                            canvas.drawRect(left.toFloat(), dividerTop.toFloat(), right.toFloat(), dividerBottom.toFloat(), paint)
                        }
                    }// draw bottom divider
                    // Skips the last item's bottom divider unless includeLastDivider is set,
                    // matching the offsets.
                    if (!includeLastDivider && isLastItem(counts, position)) continue
                    // The bottom divider fills the last dividerSize pixels of the bounds.
                    val dividerBottom = rect.bottom + CommonUtils.roundFloat(child.translationY)
                    val dividerTop = dividerBottom - dividerSize
                    canvas.drawRect(left.toFloat(), dividerTop.toFloat(), right.toFloat(), dividerBottom.toFloat(), paint)
                }
                canvas.restore()
            }
            else -> {// HORIZONTAL
                var top = 0
                var bottom = 0
                canvas.save()
                // Same padding handling as the vertical case, applied to the height.
                if (parent.clipToPadding) {
                    top = parent.paddingTop
                    bottom = parent.height - parent.paddingBottom
                    canvas.clipRect(parent.paddingStart, top, parent.width - parent.paddingEnd, bottom)
                } else {
                    top = 0
                    bottom = parent.height
                }
                val rect = Rect()
                val childCount = parent.childCount
                val counts = parent.adapter?.itemCount
                for (i in 0 until childCount) {
                    if (counts != null && counts < 0) break
                    val child = parent.getChildAt(i)
                    val position = (child.layoutParams as? RecyclerView.LayoutParams)?.viewLayoutPosition
                    parent.layoutManager?.getDecoratedBoundsWithMargins(child, rect)
                    // Horizontal form of the first-item divider, dividerSize wide from the left
                    // edge shifted by translationX.
                    if (drawTopForFirst && position != null && position == 0 && counts != null && counts > 1) {
                        val dividerLeft = rect.left + CommonUtils.roundFloat(child.translationX)
                        val dividerRight = dividerLeft + dividerSize
                        canvas.drawRect(dividerLeft.toFloat(), top.toFloat(), dividerRight.toFloat(), bottom.toFloat(), paint)
                    }
                    if (!includeLastDivider && isLastItem(counts, position)) continue
                    val dividerRight = rect.right + CommonUtils.roundFloat(child.translationX)
                    val dividerLeft = dividerRight - dividerSize
                    canvas.drawRect(dividerLeft.toFloat(), top.toFloat(), dividerRight.toFloat(), bottom.toFloat(), paint)
                }
                canvas.restore()
            }
        }
    }

    companion object {
        /**
         * True when position is in the last row: spanCount 4 and counts 10 give (10-1)/4 = 2, so 8
         * and 9 match and 7 does not. A null position with known counts is false.
         */
        fun isSameRow(spanCount: Int, position: Int?, counts: Int?): Boolean {
            return position?.div(spanCount) == counts?.let { (it - 1) / spanCount }
        }

        /**
         * True for the final index; counts 0 gives -1, which no layout position equals.
         */
        fun isLastItem(counts: Int?, position: Int?): Boolean {
            return position == counts?.minus(1)
        }
    }
}
