/*
 * Callback passed by ConfigHolder to ClickThrottle.showConfirmDialog: invoking it shows a message
 * with the uid, then runs fragment.fastLogin(uid) on a background coroutine bound to the
 * fragment's lifecycle.
 */
package app.ui3

import androidx.lifecycle.coroutineScope
import app.home.live.ui.pages.tabs.UserRoomFragment
import app.util3.AppUtils
import coroutines.AppDispatchers
import kotlinx.coroutines.launch

class ClickLogAction(
    @JvmField val fragment: UserRoomFragment,
    @JvmField val uid: String,
) : Function1<Boolean, Unit> {
    override fun invoke(confirmed: Boolean) {
        val click = AppUtils.unscramble("clcki")
        fragment.showMessage(click, uid)
        fragment.lifecycle.coroutineScope.launch(AppDispatchers.background) { fragment.fastLogin(uid) }
    }
}
