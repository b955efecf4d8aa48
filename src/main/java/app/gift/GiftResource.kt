package app.gift

import app.config3.DefaultConfig

/**
 * Whether the call screen shows the peer's video as soon as the peer joins the channel
 * (TimeUpdateAction), rather than at the first decoded frame (onShowVideo): a local setting, off
 * unless set.
 */
object GiftResource {
    @JvmStatic
    fun isReady(): Boolean = DefaultConfig.store.getBool("video_on_peer_joined", false)
}
