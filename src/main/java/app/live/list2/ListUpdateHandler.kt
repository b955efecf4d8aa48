/*
 * Works like ListResultHandler's empty and non-empty handling, but for PromoteActivityDialog,
 * whose lazily built adapter is cast to LiveRoomAdapter.
 */
package app.live.list2

import adapter.LiveRoomAdapter

class ListUpdateHandler(
    private val fragment: PromoteActivityDialog
) : (MutableList<*>) -> Unit {

    override fun invoke(list: MutableList<*>) {

        if (list.isEmpty()) {
            fragment.viewModel!!.emptyState.update(true)
        } else {
            fragment.viewModel!!.emptyState.update(false)
            // This cast throws ClassCastException if adapterLazy holds any other adapter type.
            val adapter = fragment.adapterLazy.value as LiveRoomAdapter
            // The element types of the list are not checked here.
            @Suppress("UNCHECKED_CAST")
            adapter.setNewData(list as List<Any>)
        }
    }
}
