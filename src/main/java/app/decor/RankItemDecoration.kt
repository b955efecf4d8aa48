package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normetra.app.live.R

/**
 * Puts a gap between the items of a rank row, along the row's orientation; the first item gets
 * none.
 */
class RankItemDecoration : RecyclerView.ItemDecoration() {
    var orientation = LinearLayoutManager.VERTICAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) <= 0) return
        val gap = view.resources.getDimensionPixelSize(R.dimen.rank_item_gap)
        if (orientation == LinearLayoutManager.HORIZONTAL) outRect.left = gap else outRect.top = gap
    }
}
