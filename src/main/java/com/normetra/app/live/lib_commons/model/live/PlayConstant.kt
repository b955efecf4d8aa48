package com.normetra.app.live.lib_commons.model.live

/**
 * Play state shared by the player and the stream entities: countSourceError counts the source
 * errors of the current stream (PlayerListener raises it on each error and clears it once
 * playback runs).
 */
object PlayConstant {
    @JvmStatic
    var countSourceError: Int = 0
}
