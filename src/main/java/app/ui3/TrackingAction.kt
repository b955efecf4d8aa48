package app.ui3

import app.home.live.ui.pages.tabs.AccountSettingsFragment
import app.chat.msg.AppInit
import app.util3.AppUtils

class TrackingAction(private val viewModel: AccountSettingsFragment):()->Unit {
    override fun invoke() {
        // Starts AppInit's fetch of the same fixed key on every invocation.
        AppInit.launchSessionQuery(AppInit.instance, AppUtils.unscramble("snigtte"))
    }
}
