/*
 * Starts UserRoomFragment with an explicit Intent, using the AccountSettingsFragment host as the
 * Context.
 */
package app.ui3

import android.content.Intent
import android.view.View
import app.home.live.ui.pages.tabs.AccountSettingsFragment
import app.home.live.ui.pages.tabs.UserRoomFragment

class StartActivityAction(private val viewModel: AccountSettingsFragment):(View) -> Unit{
    override fun invoke(view: View) {
        val intent = Intent(viewModel, UserRoomFragment::class.java)
        viewModel.startActivity(intent)
    }
}
