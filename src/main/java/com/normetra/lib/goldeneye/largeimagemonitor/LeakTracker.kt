package com.normetra.lib.goldeneye.largeimagemonitor

import android.graphics.drawable.Drawable
import android.os.MessageQueue
import android.widget.ImageView
import app.live.dispatch.DispatchRunnable2
import java.lang.ref.WeakReference

/**
 * What a MonitorImageView (or MonitorImageViewNormal) was last given: the image and background
 * drawables and resource ids its setters record. When the main queue goes idle after the view is
 * attached, the view is checked once for oversized images (DispatchRunnable2's kind 11, which also
 * clears the resource ids it has checked).
 */
class LeakTracker(@JvmField val viewRef: WeakReference<ImageView>) : MessageQueue.IdleHandler {
    @JvmField
    var idleCheckEnabled = true

    @JvmField
    var imgD: Drawable? = null

    @JvmField
    var imgRes = 0

    @JvmField
    var bgD: Drawable? = null

    @JvmField
    var bgRes = 0

    /** Checks the view's image and background now. */
    fun check() {
        DispatchRunnable2(this, 11).run()
    }

    /** Runs once, after the layout that follows the attach, and is then dropped from the queue. */
    override fun queueIdle(): Boolean {
        check()
        return false
    }
}
