package com.normetra.app.live.lib_commons.model

/**
 * The kinds of animation file a gift or a bag item plays, by the type text the server sends with
 * it (GiftInfo.animationFileType, BagResItem.rscType): SVGA, or MP4 video.
 */
enum class GiftAnimType(val value: String) {
    SVGA("svga"),
    MP4("mp4"),
}
