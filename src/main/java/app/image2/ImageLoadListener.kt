/*
 * Delivers a loaded Drawable to a callback on the main thread and may record a sampled trace event
 * with the request id and the requested width. viewRef is held weakly, so the listener does not
 * keep its referent alive.
 */
package app.image2

import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.Size
import app.analytics.Analytics
import app.bootstrap.Bootstrap
import app.track.TrackEvent
import app.util3.AppUtils
import com.bumptech.glide.load.engine.GlideException
import dfl.aB
import dv3.g5
import dv3.kO
import request.eN_2
import java.lang.ref.WeakReference

class ImageLoadListener(
    val viewRef: WeakReference<g5<*, *>>,
    val requestUniqueId: Int,
    val size: Size,
    val callback: (Drawable) -> Unit
) : eN_2<Drawable> {

    /**
     * This override is empty, so the callback is never called on this path.
     */
    override fun y(p0: GlideException?, p1: Any?, p2: kO<Drawable>?, p3: Boolean) {}

    override fun ab(d: Any?, p1: Any?, p3: aB?, p4: Boolean): Boolean {
        val drawable = d as Drawable
        // Off the main looper, the callback is posted through the referent's y. If the reference
        // has been cleared or y is null, the drawable is dropped.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            viewRef.get()?.y?.post {
                callback(drawable)
            }
        } else {
            callback(drawable)
        }

        val id = requestUniqueId.toString()
        val width = size.width
        // Tracing needs Bootstrap to be initialized and a positive traceRate, which is handed on
        // to track.
        if (Bootstrap.initialized && ImageConfig.traceRate > 0) {
            val event = Analytics.event(AppUtils.decode("g_nloln_hiacrcleeheapdeed")) as TrackEvent
            event.put(AppUtils.decode("ulr"), id)
            event.put(AppUtils.decode("withd"), width.toString())
            event.track(ImageConfig.traceRate)
        }
        return false
    }

}
