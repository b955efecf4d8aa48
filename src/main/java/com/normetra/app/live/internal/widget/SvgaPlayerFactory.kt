package com.normetra.app.live.internal.widget

import android.content.Context
import com.opensource.svgaplayer.SVGAParser

/**
 * Builds a new SVGAParser on every call. The result is typed Any, so callers must cast it.
 */
class SvgaPlayerFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any = SVGAParser(context)
}
