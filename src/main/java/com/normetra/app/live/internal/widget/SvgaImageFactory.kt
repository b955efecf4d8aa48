/*
 * Each call returns a new SVGAImageView with loops set to 0, typed Any, so callers must cast it.
 */
package com.normetra.app.live.internal.widget

import android.content.Context
import com.opensource.svgaplayer.SVGAImageView

class SvgaImageFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any = SVGAImageView(context).also { it.loops = 0 }
}
