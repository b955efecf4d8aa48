package app.dispatch2

import android.view.View
import app.home.live.ui.pages.profile.UserProfileActivity

/**
 * The close button of the profile's avatar tip: dismisses the popup that PopupTipRunnable keeps on
 * the activity; with no popup nothing happens.
 */
class PopupCloseHandler(private val activity: UserProfileActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.avatarTipPopup?.dismiss()
    }
}
