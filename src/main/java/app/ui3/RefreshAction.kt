/*
 * Callback that reloads the profile edit screen by calling its reloadProfile.
 */
package app.ui3

import pages.live.main.profile.edit.ProfileEditActivity

class RefreshAction(private val model:ProfileEditActivity):()->Unit {
    override fun invoke() {
        model.reloadProfile()
    }
}
