package app.ui3

import app.home.live.ui.pages.tabs.AccountSettingsFragment
import app.chat.msg.AppInit
import app.util3.AppUtils

class TrackingAction(private val viewModel: AccountSettingsFragment):()->Unit {
    override fun invoke() {
        // Dispatches the same fixed key through AppInit on every invocation.
        AppInit.dispatch(AppUtils.unscramble("snigtte"))
    }
}
