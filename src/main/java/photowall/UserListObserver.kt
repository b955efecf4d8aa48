package photowall

import androidx.lifecycle.Observer
import com.normetra.app.live.lib_commons.model.RefreshInfo
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * PhotoWallFragment's observer of its users: stops the refresh spinner, then a first page replaces
 * the wall (or waits in pendingUsers while the page is hidden, for onPageShown) and a later page is
 * appended. A null list changes nothing.
 */
class UserListObserver(private val owner: PhotoWallFragment) : Observer<RefreshInfo<UserInfo>> {
    override fun onChanged(value: RefreshInfo<UserInfo>) {
        owner.swipeRefreshLayout.isRefreshing = false
        val list = value.list ?: return
        if (!value.isRefreshing) {
            owner.adapter.addAll(list)
        } else if (owner.isPageVisible) {
            owner.adapter.setNewData(list)
        } else {
            owner.pendingUsers = list
        }
    }
}
