/*
 * Creates the fragment's GoogleAuth listener on first use and reuses it afterwards, then calls
 * requestSignIn(false) on it.
 */
package app.ui3

import app.home.live.ui.pages.tabs.AccountSettingsFragment
import app.auth2.GoogleAuth

class ShowDialogAction(private val viewModel: AccountSettingsFragment):() -> Unit{
    override fun invoke() {
        if (viewModel.activityResultListener == null) {
            viewModel.activityResultListener = GoogleAuth(viewModel)
        }

        viewModel.activityResultListener?.requestSignIn(false)
    }
}
