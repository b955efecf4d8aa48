package app.live.dialog2

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.normetra.app.live.live.data.MicPairRelation

/**
 * The room's paired mic seats (LiveRoomInfo.micPairRelationList) on MicListHolder's seat list: a
 * line from one seat's centre to the other's, drawn under the seats, whose positions in the list
 * are the pair's left and right mic index. release takes it off the list.
 */
class MicPairPanel(private val list: RecyclerView) : RecyclerView.ItemDecoration() {
    private var pairs: List<MicPairRelation> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFF5C93.toInt()
        strokeWidth = 2 * list.resources.displayMetrics.density
    }

    init {
        list.addItemDecoration(this)
    }

    fun update(relations: List<MicPairRelation>) {
        pairs = relations
        list.invalidateItemDecorations()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (pair in pairs) {
            val left = parent.findViewHolderForAdapterPosition(pair.leftMicIndex)?.itemView ?: continue
            val right = parent.findViewHolderForAdapterPosition(pair.rightMicIndex)?.itemView ?: continue
            canvas.drawLine(
                left.x + left.width / 2f, left.y + left.height / 2f,
                right.x + right.width / 2f, right.y + right.height / 2f,
                paint,
            )
        }
    }

    fun release() {
        pairs = emptyList()
        list.removeItemDecoration(this)
    }
}
