package callbacks

import com.normetra.app.live.internal.activity.user.UserGiftWallActivity
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Shows the gift wall's parsed header animation on the activity's giftAnimView and starts it. A
 * failed parse leaves the view as it was.
 */
class GiftAnimParseCallback(private val activity: UserGiftWallActivity) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        activity.giftAnimView.setImageDrawable(SVGADrawable(videoItem))
        activity.giftAnimView.gK()
    }

    override fun onError() {
    }
}
