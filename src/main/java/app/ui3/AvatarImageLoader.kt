/*
 * Loads an avatar URL into the profile edit screen's avatar ImageView through ImageLoader, with
 * R.mipmap.mcz passed as the default.
 */
package app.ui3

import pages.live.main.profile.edit.ProfileEditActivity
import app.image.ImageLoader
import com.normetra.app.live.R

class AvatarImageLoader(private val model: ProfileEditActivity):(String?) -> Unit {
    override fun invoke(avatarUrl: String?) {
        ImageLoader.loadWithOptions(model.avatarImage.context, model.avatarImage, avatarUrl,
            default = R.mipmap.mcz)
    }
}
