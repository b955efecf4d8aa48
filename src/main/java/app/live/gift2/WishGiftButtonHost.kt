package app.live.gift2

import com.opensource.svgaplayer.SVGAImageView

/**
 * The wish gift button's animation: the SVGA view that plays it and how far its play has got.
 * GiftAnimationListener, the view's callback, plays it once more on Repeat and hides it on Finish.
 */
class WishGiftButtonHost(val giftPanel: SVGAImageView?) {
    @JvmField
    var giftState: State = State.Repeat

    enum class State { Repeat, Finish }
}
