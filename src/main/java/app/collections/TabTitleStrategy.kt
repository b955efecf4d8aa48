package app.collections

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import photowall.PhotoWallFragment

/**
 * The pull-to-refresh listener that a list page hands to its SwipeRefreshLayout, with the page and
 * its kind. Kind 2 is the photo wall (PhotoWallFragment), the only kind posted: a refresh starts
 * again from the first page, as the wall's other reloads do. Kind 1 is the rank tabs' titles (RankTabsFragment), which
 * their TabLayoutMediator sets from the list of titles.
 */
class TabTitleStrategy(private val target: Any, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy {
    /** Kind 1: the tab at a position takes the title at that index of the titles. */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        if (kind == 1) tab.text = (target as List<*>)[position] as CharSequence
    }

    override fun onRefresh() {
        if (kind == 2) {
            val fragment = target as PhotoWallFragment
            fragment.pageNumber = PhotoWallFragment.INITIAL_PAGE
            fragment.loadPage(true)
        }
    }
}
