package app.live.profile2

import android.view.View
import app.home.live.ui.pages.profile.PreviewActivity
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.PreviewMediaData

/**
 * The room card's avatar tap: shows the room cover full screen, as a one-item preview (the star
 * certificate preview, PreviewStarCertHandler, opens the same way).
 */
class AvatarClickHandler(private val fragment: UserCardFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val cover = fragment.userInfo?.profile?.cover
        // Nothing opens before the card is loaded, or for a room without a cover.
        if (cover.isNullOrEmpty()) return
        val activity = fragment.activity ?: return
        val items = arrayListOf(PreviewMediaData(AppUtils.unscramble(""), AppUtils.unscramble("pruecti"), cover, cover))
        PreviewActivity.Launcher.start(activity, 0, items, true, false, fragment.userInfo?.profile?.uid)
    }
}
