package app.ui3

import android.view.View
import android.widget.TextView
import app.chat.msg.LoadResult
import app.chat.msg.LogoutTask
import app.data.UserSession
import app.home.live.ui.pages.tabs.AccountSettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scopes.AppScopes

/**
 * The settings screen's log-out row: runs LogoutTask for the signed-in account in the app-wide
 * scope, as the delete-account observer does, so it outlives this screen. Nothing was deleted, so
 * the result handed on is DeleteUserResponse's defaults (no restore, no regret period).
 * Taps are blocked for 600 ms.
 */
class LogoutClickListener(private val target: TextView, private val screen: AccountSettingsFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        target.isClickable = false
        val accountId = UserSession.getSavedUid()
        AppScopes.appScope.launch(Dispatchers.Main.immediate) {
            LogoutTask(accountId, LoadResult.Loaded(false, -1)).run(this)
        }
        target.postDelayed(ShareReenableRunnable(target), 600L)
    }
}
