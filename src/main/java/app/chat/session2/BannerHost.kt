package app.chat.session2

import app.util3.AppUtils

/**
 * What the chat's call tip (ClickHandler's chat kind, through AnchorCallTips) runs when the peer
 * is no exotic anchor or the tip's call button is pressed: a video chat with the peer, tracked
 * under the chat's screen type as the input panel's video button tracks it.
 */
class BannerHost(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() = fragment.startVideoChat(fragment.screenType?.name ?: AppUtils.unscramble(""))
}
