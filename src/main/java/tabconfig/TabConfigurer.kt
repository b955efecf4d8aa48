package tabconfig

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.internal.fragment.game.GameTabFragment
import app.tabs.TabHelper

/**
 * GameTabFragment's tab strip (kind 3): each tab gets the tab view with the title at its position in
 * GameTabFragment.tabTitles, as LiveTabsFragment's tabs do.
 */
class TabConfigurer(private val fragment: GameTabFragment, kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val title = GameTabFragment.tabTitles.getOrNull(position) ?: return
        TabHelper.addTabView(fragment, tab, title, TabHelper.getTabColor(false))
    }
}
