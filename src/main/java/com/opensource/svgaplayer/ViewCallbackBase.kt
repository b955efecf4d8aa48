/*
 * A base parser callback that holds the SVGAImageView only through a weak reference, so a pending
 * parse does not keep the view alive. It reports the view's current size and builds resource names
 * for messages, and subclasses use viewRef for the remaining callbacks.
 */
package com.opensource.svgaplayer

import app.util3.AppUtils
import java.lang.ref.WeakReference

abstract class ViewCallbackBase(view: WeakReference<SVGAImageView?>) :
    SVGAParser.SVGAParserCallback {

    constructor(view: SVGAImageView) : this(WeakReference(view))

    val viewRef = view

    /**
     * Returns null when the view is gone; the size is read at call time, so a view not yet laid
     * out reports 0 by 0.
     */
    final override fun getViewSize(): SVGAParser.SVGAParserCallback.ViewSize? {
        if(!enabled)
            return null
        return viewRef.get()?.let { target ->
            SVGAParser.SVGAParserCallback.ViewSize(
                width = target.width,
                height = target.height
            ).also { size ->
                // Debug message lambda; it is built but never logged.
                {
                    AppUtils.unscramble("griS ttpiam:gieaTetBz=ed") + getResourceName2() + AppUtils.unscramble(",ez=si ") + size.toString()
                }
            }
        }
    }

    /**
     * If the view is collected or the id lookup throws, the stack trace is printed and a fixed
     * fallback string is returned.
     */
    fun getResourceName2(): String {
        return try {
            viewRef.get()?.run {
                context.resources.getResourceName(id)
            }
            ?: throw RuntimeException()
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.unscramble("uwonknn")
        }
    }

    /**
     * Fixed at true, so getViewSize returns a size whenever the view is still alive.
     */
    val enabled:Boolean=true
}
