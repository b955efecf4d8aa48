package app.dranotix

import android.view.View

/** The select-all button of the gift panel: chooses every recipient, or none when all are chosen. */
class SelectAllClickListener(private val holder: GiftUserPanelHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        val select = !view.isSelected
        holder.adapter.currentList.forEach { it.isSelect = select }
        holder.adapter.notifyDataSetChanged()
        holder.giftViewModel.selectAll(false)
    }
}
