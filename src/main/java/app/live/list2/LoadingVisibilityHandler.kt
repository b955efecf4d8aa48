/*
 * Observer of emptyState that shows either the list or the empty view and hides the other; a view
 * that is still null before onViewCreated is skipped.
 */
package app.live.list2

import app.ui2.ViewHelper

class LoadingVisibilityHandler(private val fragment_main: CardListFragment) : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) {
        if (isEmpty) {
            val recyclerView = fragment_main.recyclerView;
            recyclerView?.let { ViewHelper.hide(it) };
            val emptyView = fragment_main.emptyView;
            emptyView?.let { ViewHelper.show(it) };
            return
        }
        // Non-empty case: this mirrors the branch above.
        val recyclerView = fragment_main.recyclerView;
        recyclerView?.let { ViewHelper.show(it) };
        val emptyView = fragment_main.emptyView;
        emptyView?.let { ViewHelper.hide(it) };
    }
}
