package com.normetra.lib.goldeneye.largeimagemonitor

import com.opensource.svgaplayer.SVGADrawable
import java.util.Collections
import java.util.WeakHashMap
import tasks.ImageInfo

/**
 * The large image monitor's tracker for SVGA (gift animation) drawables, as LargeImageTracker is
 * for views: the info kept for a drawable, found again by findInfoByDrawable. Drawables are held
 * weakly, so a dropped animation leaves the map. (Nothing in the files registers a drawable yet.)
 */
class GiftResource {
    private val drawableTrackers: MutableMap<SVGADrawable, ImageInfo> =
        Collections.synchronizedMap(WeakHashMap())

    fun findInfoByDrawable(drawable: SVGADrawable): ImageInfo? = drawableTrackers[drawable]

    companion object {
        private val sInstance = GiftResource()

        @JvmStatic
        fun instance(): GiftResource = sInstance
    }
}
