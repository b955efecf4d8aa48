package app.ui3

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.data.UserSession
import app.home.live.ui.pages.tabs.AccountSettingsFragment
import app.live.api.UserApi2
import app.network3.RemoteServiceFactory
import app.util3.AppUtils
import app.util3.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The settings screen's delete-account row (shown only when the feature flag allows it): asks the
 * server to delete the signed-in account (UserApi2.deleteUser) and posts the answer to the screen's
 * deleteResult, whose observer starts the logout. The delete type is the one the login flow's
 * deleteUser call passes. Taps are blocked for 600 ms.
 */
class SignOutClickListener(private val target: TextView, private val screen: AccountSettingsFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        target.isClickable = false
        screen.lifecycleScope.launch {
            try {
                val api = RemoteServiceFactory.getService(UserApi2::class.java, true, true)
                val result = withContext(Dispatchers.IO) {
                    api.deleteUser(UserSession.getSavedUid(), AppUtils.unscramble("pnrtneaem"))
                }
                screen.viewModel.deleteResult.value = result.data
            } catch (e: Exception) {
                Logger2.e(AccountSettingsFragment.TAG, e.message ?: AppUtils.unscramble(""))
            }
        }
        target.postDelayed(ShareReenableRunnable(target), 600L)
    }
}
