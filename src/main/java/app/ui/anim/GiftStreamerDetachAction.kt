/*
 * Takes a gift streamer view out of use: it marks the view idle, clears its Glide requests through
 * App.instance, hides it, and then detaches it from its parent.
 */
package app.ui.anim

import android.view.ViewGroup
import app.core.App
import app.ui2.ViewHelper
import app.util3.AppUtils
import app.util3.Logger2
import com.bumptech.glide.Glide
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.lib_commons.widget.GiftStreamerView

class GiftStreamerDetachAction(
    val view: GiftStreamerView
) : () -> Unit {
    override fun invoke() {
        view.setIdle(true)

        Glide.with(App.instance).clear(view)
        ViewHelper.hide(view)
        try {
            val parent = view.parent
            if (parent is ViewGroup) {
                // The view is removed only when its parent is a ViewGroup that still holds it. Any
                // exception is logged through LiveEventHandler instead of propagating.
                if (parent.indexOfChild(view) != -1) {
                    parent.removeView(view)
                }
            }
        } catch (e: Exception) {
            LiveEventHandler.appendAndLogError("cDe:ornrtr nouwo", StringBuilder(), e, Logger2, AppUtils.unscramble("GtewrVtrSemaifei"))
        }
    }
}
