package app.media7

/**
 * The decoder side of a [Player2] (VideoDecoder extends it): [config] is the renderer whose texture
 * receives the decoded frames; the mix renderer blends its items with that texture.
 */
open class ConfigHolder(@JvmField val player: Player2) {
    @JvmField
    var config: Renderer? = null
}
