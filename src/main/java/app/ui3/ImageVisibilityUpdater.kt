/*
 * Shows the badge with the given drawable resource, or hides it when the id is null or 0, since 0
 * is never a valid Android resource id.
 */
package app.ui3

import android.view.View
import pages.live.main.profile.edit.ProfileEditActivity

class ImageVisibilityUpdater(private val model:ProfileEditActivity):(Int?) -> Unit {
    override fun invoke(resId: Int?) {
        if (resId != null && resId != 0) {
            model.badgeImage.visibility = View.VISIBLE
            model.badgeImage.setImageResource(resId!!)
        } else {
            model.badgeImage.visibility = View.GONE
        }
    }
}
