/*
 * Collects tab-name events on the fragment. For each value, it selects the first tab whose tagName
 * matches and scrolls the tab strip to that tab. Values with no matching tab, or a missing tab
 * adapter, change nothing.
 */
package app.live.audit

import events.NameHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PartyWallFragment.collectTabScroll(flow: Flow<NameHolder>) {
    flow.collect(TabScrollCollector(this))
}

class TabScrollCollector(private val owner: PartyWallFragment): FlowCollector<NameHolder> {
    override suspend fun emit(value: NameHolder) {
        owner.run {
            tabAdapter?.run {
                val index = tabs.indexOfFirst { it.transParams?.tagName == value.value }
                if (index >= 0 && index < tabs.size) {
                    tabAdapter?.selectTab(index, false)
                    tabRecycler.scrollToPosition(index)
                }
            }
        }
    }
}
