package photowall

import androidx.lifecycle.Observer
import app.diagnostics.RankType
import com.normetra.app.live.lib_commons.model.RefreshInfo
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * RandomMatchListFragment's observer of the "all" users: stops the refresh spinner and, while the
 * "all" tab is selected, shows the page, as the fragment's top-users observer does for its tab.
 */
class AllUsersObserver(private val owner: RandomMatchListFragment) : Observer<RefreshInfo<UserInfo>> {
    override fun onChanged(value: RefreshInfo<UserInfo>) {
        owner.swipeRefreshLayout?.isRefreshing = false
        if (owner.tabKey == "all") {
            owner.applyRefreshInfo(value)
            owner.listType = RankType.ImageRec
        }
    }
}
