package app.live.ui2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a line of the given colour between the rows of a rank list: one pixel between users, and,
 * while isOwner is true (the list's first entry is the room owner), a thicker line of a few pixels
 * under that first row to set the owner apart.
 */
class RankDividerDecoration(color: Int) : RecyclerView.ItemDecoration() {
    var isOwner = false

    private val paint = Paint().apply { this.color = color }

    private fun heightBelow(position: Int, count: Int): Int = when {
        position < 0 || position >= count - 1 -> 0
        position == 0 && isOwner -> 4
        else -> 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, heightBelow(parent.getChildAdapterPosition(view), state.itemCount))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val height = heightBelow(parent.getChildAdapterPosition(child), state.itemCount)
            if (height > 0) {
                val top = child.bottom.toFloat()
                c.drawRect(left, top, right, top + height, paint)
            }
        }
    }
}
