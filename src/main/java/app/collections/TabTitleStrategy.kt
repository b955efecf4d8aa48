package app.collections

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import photowall.PhotoWallFragment

/**
 * The pull-to-refresh listener that a list page hands to its SwipeRefreshLayout, with the page and
 * its kind. Kind 2 is the photo wall (PhotoWallFragment), the only kind posted: a refresh starts
 * again from the first page, as the wall's other reloads do.
 */
class TabTitleStrategy(private val target: Any, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (kind == 2) {
            val fragment = target as PhotoWallFragment
            fragment.pageNumber = PhotoWallFragment.INITIAL_PAGE
            fragment.loadPage(true)
        }
    }
}
