/*
 * Adds a badge labelled with string t44 to the top of a shared item list when a game list config
 * carries games, then refreshes the host's adapter and reports a show event.
 */
package app.live.room4

import com.normetra.app.live.R
import app.live.model4.GameListConfig
import app.live.model4.ResBadgeInfo
import app.events4.EventReporter
import util.ResUtil
import util.StringDecoder2

class PrependItemAction : (GameListConfig?) -> Unit {

    private val items: MutableList<ResBadgeInfo>
    private val listHost: GroupMemberInfo

    constructor(items: MutableList<ResBadgeInfo>, listHost: GroupMemberInfo) {
        this.items = items
        this.listHost = listHost
    }

    override fun invoke(p1: GameListConfig?) {
        // A null config, a null games list or an empty list does nothing, not even the report.
        p1?.getGames()?.takeIf { it.isNotEmpty() }?.let { games ->
            val label = ResUtil.stringResource(R.string.t44)
            // The label match stops repeated configs from inserting a second badge, yet the report
            // still fires each time.
            if (items.none { item -> item.name == label }) {
                val badge = ResBadgeInfo(label, 2)
                badge.setResId(R.mipmap.mvn)
                items.add(0, badge)
                listHost.adapter?.setNewData(items)
                listHost.adapter?.notifyDataSetChanged()
            }
            EventReporter.reportTimestamp(StringDecoder2.unscramble("show"), listHost.viewModel.statusCode.getUserId().toString())
        }
    }
}
