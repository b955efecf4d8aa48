package app.media7

/**
 * The effect-video player that the tick listeners (app.layout2.TextureRenderer, rpc.PassThroughTick)
 * are attached to: [controller] holds the playback config of the loaded video, [configHolder] the
 * decoder, whose renderer ([ConfigHolder.config]) owns the texture the decoded frames land in.
 */
class Player2 {
    /** The loaded video's playback config; null until one is parsed. */
    class Controller {
        @JvmField
        var playback: PlaybackInfo? = null
    }

    @JvmField
    val controller = Controller()

    /** The decoder of the current video; null while none runs. */
    @JvmField
    var configHolder: ConfigHolder? = null
}
