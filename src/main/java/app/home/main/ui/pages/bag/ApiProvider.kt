package app.home.main.ui.pages.bag

import app.data.UserSession
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * Lazy initializer for BagTabsFragment.userInfo. It returns the current user info, which may be null.
 */
object ApiProvider : () -> UserInfo? {
    override fun invoke(): UserInfo? {
        return UserSession.getUserInfo()
    }
}
