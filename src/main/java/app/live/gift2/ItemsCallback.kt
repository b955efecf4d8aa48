package app.live.gift2

import android.widget.TextView
import app.live.adapter.UserItemAdapter
import app.util3.AppUtils

/**
 * The OK of the confirm dialog that GiftDialogShower opens for a user picked in LiveUtilPanel2's
 * manager list: asks the server to take the manager role from that user
 * (PkSearchRepository.requestSearch) and, once it answers, loads the list again into the adapter
 * and its empty-text view.
 */
internal class ItemsCallback(
    private val panel: LiveUtilPanel2,
    private val targetUid: String,
    private val adapter: UserItemAdapter,
    private val emptyView: TextView,
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        val roomId = panel.viewModel.roomInfo.getValue()?.roomId ?: AppUtils.unscramble("")
        val request = panel.viewModel20.requestSearch(targetUid, panel.viewModel.getRoomName(), roomId)
        request.data.observe(null) { panel.loadItems(adapter, emptyView) }
        return Unit
    }
}
