package app.ui3

import androidx.lifecycle.coroutineScope
import app.home.live.ui.pages.tabs.UserRoomFragment
import app.util3.AppUtils
import async.AppDispatchers
import async.CoroutineLauncher

class ClickLogAction(
    @JvmField val fragment: UserRoomFragment,
    @JvmField val uid: String,
) : Function1<Boolean, Unit> {
    /**
     * The confirmed value is not read. The coroutine runs in the lifecycle scope, which is
     * cancelled when the fragment's lifecycle is destroyed.
     */
    override fun invoke(confirmed: Boolean) {
        val click = AppUtils.unscramble("clcki")
        UserRoomFragment.showMessage(fragment, click, uid, null)
        CoroutineLauncher.launch(
            fragment.lifecycle.coroutineScope,
            AppDispatchers.background,
            null,
            FastLoginCoroutine(fragment, uid, null),
            2,
        )
    }
}
