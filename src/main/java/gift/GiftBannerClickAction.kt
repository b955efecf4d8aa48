/*
 * Click handler for the floating gift banner that opens the activity info's deeplink via
 * OpenDeepLink with the banner's context. Nothing happens when the link is null or blank.
 */
package gift

import android.view.View
import com.normetra.app.live.internal.widget.gift.GiftFloatingBannerGroupView
import com.normetra.app.live.lib_commons.model.GiftActivityInfo
import router.OpenDeepLink

internal class GiftBannerClickAction(
    private val info: GiftActivityInfo,
    private val bannerView: GiftFloatingBannerGroupView
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        info.run {
            deeplink?.takeIf { !it.isBlank() }?.let {
                OpenDeepLink.open(bannerView.context, it)
            }
        }
    }
}
