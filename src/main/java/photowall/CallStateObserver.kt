package photowall

import androidx.lifecycle.Observer
import app.diagnostics.RankType
import com.normetra.app.live.lib_commons.model.RefreshInfo
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * RandomMatchListFragment's observer of the new users: stops the refresh spinner and, while the
 * "new" tab is selected, shows the page, as the fragment's top-users observer does for its tab.
 */
class CallStateObserver(private val owner: RandomMatchListFragment) : Observer<RefreshInfo<UserInfo>> {
    override fun onChanged(value: RefreshInfo<UserInfo>) {
        owner.swipeRefreshLayout?.isRefreshing = false
        if (owner.tabKey == "new") {
            owner.applyRefreshInfo(value)
            owner.listType = RankType.ImageNew
        }
    }
}
