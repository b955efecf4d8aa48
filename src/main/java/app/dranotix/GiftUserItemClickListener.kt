package app.dranotix

import android.view.View

/** A tap on a recipient of the gift panel toggles the choice of that user; select-all follows. */
class GiftUserItemClickListener(private val holder: GiftUserPanelHolder) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        val user = holder.adapter.currentList.getOrNull(position) ?: return
        user.isSelect = !user.isSelect
        holder.adapter.notifyItemChanged(position)
        holder.giftViewModel.selectAll(false)
    }
}
