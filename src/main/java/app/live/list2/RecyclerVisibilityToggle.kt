/*
 * Observer for emptyState: true hides the list and shows the container, false does the reverse;
 * null views are skipped.
 */
package app.live.list2

import app.ui2.ViewHelper

class RecyclerVisibilityToggle(private val fragment: PromoteActivityDialog) : Function1<Boolean, Unit> {
    override fun invoke(empty: Boolean) {
        if (empty) {
            fragment.recyclerView?.let { ViewHelper.hide(it) }
            fragment.container?.let { ViewHelper.show(it) }
        } else {
            fragment.recyclerView?.let { ViewHelper.show(it) }
            fragment.container?.let { ViewHelper.hide(it) }
        }
    }
}
