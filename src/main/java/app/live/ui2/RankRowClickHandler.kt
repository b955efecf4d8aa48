/*
 * A click handler that counts index from the end of the row's entries: with five entries, index 0
 * selects position 4. When an entry exists there, onEntryClick, if set, receives that position and
 * the entry.
 */
package app.live.ui2

import android.view.View
import com.normetra.app.live.live.view.RoomConsumeCoinsRankRowView
import app.collections.ListJoiner

internal class RankRowClickHandler(
    val rowIndex: RoomConsumeCoinsRankRowView,
    val index: Int
) : (View?) -> Unit {
    override fun invoke(v: View?) {
        val rowView = rowIndex
        val position = rowView.rankEntries.size - index - 1
        val entry = ListJoiner.getOrNull(position, rowView.rankEntries)
        if (entry != null) {
            rowView.onEntryClick?.invoke(position, entry)
        }
    }
}
