package photowall

import androidx.fragment.app.Fragment
import app.live.audit.GameFragmentProvider
import app.live.audit.LiveVideoFragmentFactory
import app.live.audit.MomentFragmentProvider
import app.live.audit.NoFragmentProvider
import app.live.match2.MatchFragment
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.TabConfig

/**
 * Fills LiveTabFragment's tabs (tabList) and their pages (DelayUtil's items) from the user's tab
 * config, null before it arrives. The photo wall (s5p, the page PhotoWallFilter starts on) and the
 * match tab (tct, the tab MatchFragment reloads on) always show; each config flag of 1 adds its
 * tab with the page LiveWallFragment gives that tab. Tabs are only appended, as LiveWallFragment
 * does, so a page keeps its position; the config's default tab is then selected.
 */
fun TabConfigLoader(fragment: LiveTabFragment, tabConfig: TabConfig?) {
    val tabs = fragment.tabList ?: ArrayList<Int>().also { fragment.tabList = it }
    val adapter = fragment.pagerAdapter()
    fun add(tab: Int, page: () -> Fragment) {
        if (tab !in tabs) {
            tabs.add(tab)
            adapter.items.add(page)
        }
    }
    add(R.string.s5p) { PhotoWallFragment() }
    add(R.string.tct) { MatchFragment() }
    if (tabConfig?.liveTab == 1) add(R.string.s5i, NoFragmentProvider)
    if (tabConfig?.privateRoomTab == 1) add(R.string.s5k, LiveVideoFragmentFactory)
    if (tabConfig?.partyTab == 1) add(R.string.t1y, GameFragmentProvider)
    if (tabConfig?.momentTab == 1) add(R.string.tcn, MomentFragmentProvider)
    adapter.notifyDataSetChanged()
    if (fragment.defaultTab in tabs.indices) fragment.vp2?.setCurrentItem(fragment.defaultTab, false)
}
