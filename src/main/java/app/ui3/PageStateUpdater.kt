/*
 * Callback that starts a session query through AppInit and stores the value returned by
 * launchSessionQuery in the fragment's pendingRequest, overwriting any earlier value.
 */
package app.ui3

import app.chat.msg.AppInit
import app.home.live.ui.pages.tabs.UserRoomFragment
import app.util3.AppUtils

class PageStateUpdater(
    @JvmField val fragment: UserRoomFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        val job = AppInit.launchSessionQuery(
            AppInit.instance,
            AppUtils.unscramble("shoicwcctntau "),
        )
        fragment.pendingRequest = job
    }
}
