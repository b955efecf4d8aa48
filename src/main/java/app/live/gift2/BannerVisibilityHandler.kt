package app.live.gift2

import app.util3.ToastUtils

/**
 * LiveUtilPanel's handler for a tap on a locked gift tab's notice banner (GiftPagerAdapter hands it
 * the banner's text, the level the tab needs): the notice is shown again as a toast.
 */
class BannerVisibilityHandler(private val panel: LiveUtilPanel) : (String) -> Unit {
    override fun invoke(notice: String) {
        ToastUtils.showShort(notice)
    }
}
