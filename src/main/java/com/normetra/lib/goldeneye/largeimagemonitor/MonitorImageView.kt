/*
 * Flags image views whose bitmaps are larger than the screen or much larger than the view itself.
 * MonitorImageView keeps one LeakTracker per view, and each lifecycle and setter override creates
 * it on first use. The setters record the last drawable or resource id set as image or background.
 * While the view is attached, the tracker is registered as an idle handler on the current looper.
 * The companion's checkImage does the measuring: it finds the owning activity or fragment, works
 * out the image's pixel size and byte count, and compares them with the display metrics and the
 * view's measured size. It hands any oversize case to reportOversize, which posts a DetectResult
 * through PluginHost.
 */
package com.normetra.lib.goldeneye.largeimagemonitor

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import tracking.TrackerTask as g5
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.opensource.svgaplayer.SVGADrawable
import com.airbnb.lottie.LottieDrawable
import app.game.request.PluginHost
import dispatch.UiDispatcher
import tasks.LogTag as LogSettings
import app.feedback.Logger
import analytics2.DetectResult
import tasks.LogTag
import tasks.RunnableTask
import textcodec.StringCodec
import tracking.TrackerTask
import java.lang.ref.WeakReference

/**
 * The constructor is protected, so only subclasses can create instances. The attach and detach
 * hooks are final, which keeps the idle handler registration tied to the window lifecycle.
 */
open class MonitorImageView protected constructor(context: Context) : AppCompatImageView(context) {

    /**
     * Created on first use by whichever override below runs first, then reused. The tracker is
     * given only a WeakReference to this view.
     */
    @JvmField
    var tracker: LeakTracker? = null

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every override uses the same pattern: reuse the stored tracker, or build one around a
        // weak reference to this view and store it.
        val tracker = this.tracker ?: LeakTracker(WeakReference(this))
        this.tracker = tracker
        if (tracker.idleCheckEnabled) {
            try {
                val queue = Looper.myQueue()
                // Removing before adding leaves exactly one registration, even if the view is
                // attached again without a detach in between. The empty catch swallows any
                // exception, such as one from a thread that has no looper.
                queue.removeIdleHandler(tracker)
                queue.addIdleHandler(tracker)
            } catch (e: Exception) {
            }
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val tracker = this.tracker ?: LeakTracker(WeakReference(this))
        this.tracker = tracker
        if (tracker.idleCheckEnabled) {
            try {
                // Unregisters so the tracker is not run as an idle handler for a view that is off
                // the window.
                Looper.myQueue().removeIdleHandler(tracker)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * super runs first, so the new background is already applied when the tracker records it and
     * the task runs.
     */
    override fun setBackgroundDrawable(background: Drawable?) {
        super.setBackgroundDrawable(background)
        val tracker = this.tracker ?: LeakTracker(WeakReference(this))
        this.tracker = tracker
        tracker.bgD = background
        // g5 is an import alias of TrackerTask, so this is the same task type used in
        // setImageDrawable with a different second argument.
        val task = g5(tracker, 16)
        // On the main thread the task runs inline. From any other thread it is wrapped in
        // RunnableTask and posted through UiDispatcher instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            UiDispatcher.post(RunnableTask(task, null))
        }
    }

    override fun setBackgroundResource(resId: Int) {
        val tracker = this.tracker ?: LeakTracker(WeakReference(this))
        this.tracker = tracker
        // The id is recorded before super, and no task is queued here. When the id changes, the
        // platform setter applies the new drawable through setBackgroundDrawable, so the override
        // above records it and runs the task.
        tracker.bgRes = resId
        super.setBackgroundResource(resId)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        val tracker = this.tracker ?: LeakTracker(WeakReference(this))
        this.tracker = tracker
        tracker.imgD = drawable
        val task = TrackerTask(tracker, 14)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            UiDispatcher.post(RunnableTask(task, null))
        }
    }

    override fun setImageResource(resId: Int) {
        val tracker = this.tracker ?: LeakTracker(WeakReference(this))
        this.tracker = tracker
        // Only the id is stored, before super; unlike setImageDrawable, no task is queued here.
        tracker.imgRes = resId
        super.setImageResource(resId)
    }

    companion object {
        /**
         * A bitmap at least this many times the view's measured width or height counts as oversize
         * in checkImage. For example, a 200 px wide view flags images 400 px wide or more.
         */
        @JvmField
        val maxScaleFactor = 2

        /**
         * Posts one DetectResult carrying the sizes, but only when PluginHost has an instance and
         * a plugin is registered under the decoded tag. The event code is 1282 when the drawable
         * is an SVGADrawable and 1281 otherwise. The reporter attached is the plugin found by a
         * second lookup, or a new LargeImageReporter if that lookup returns null. A null urlStr is
         * sent as an empty string.
         */
        fun reportOversize(
            bitmapWidth: Int,
            bitmapHeight: Int,
            viewWidth: Int,
            viewHeight: Int,
            byteSize: Int,
            drawable: Drawable,
            metrics: DisplayMetrics,
            urlStr: String?,
            viewInfo: String
        ) {
            // Any exception thrown by the type check leaves the flag false, so the 1281 branch is
            // taken.
            var mayAudit = false
            try {
                mayAudit = drawable is SVGADrawable
            } catch (e: Exception) {

            }
            // Both branches are gated on this lookup, but the inner getInstance calls repeat it
            // rather than use its result.
            PluginHost.getInstance()?.findPluginByTag(StringCodec.decode("l_eirgaaemg"))?.let {
                if(mayAudit) {
                    PluginHost.getInstance()?.let {
                        PluginHost.postToMainThread(
                            DetectResult(
                                1282,
                                StringCodec.decode("l_eirgaaemg"),
                                linkedMapOf<String, Any>(
                                    StringCodec.decode("ulr") to urlStr.orEmpty(),
                                    StringCodec.decode("bm_yrmeom") to byteSize,
                                    StringCodec.decode("bdw_ihmt") to bitmapWidth,
                                    StringCodec.decode("bi_thmegh") to bitmapHeight,
                                    StringCodec.decode("vwid_wihet") to viewWidth,
                                    StringCodec.decode("vhteehgi_iw") to viewHeight,
                                    StringCodec.decode("sntehwer_dci") to metrics.widthPixels,
                                    StringCodec.decode("sngeietehhr_c") to metrics.heightPixels,
                                    StringCodec.decode("vi_dewi") to viewInfo
                                ),
                                PluginHost.getInstance()?.findPluginByTag(StringCodec.decode("l_eirgaaemg"))
                                    ?: LargeImageReporter()
                            ), null
                        )
                    }
                }else {
                    PluginHost.getInstance()?.let {
                        PluginHost.postToMainThread(
                            DetectResult(
                                1281,
                                StringCodec.decode("l_eirgaaemg"),
                                linkedMapOf<String, Any>(
                                    StringCodec.decode("ulr") to urlStr.orEmpty(),
                                    StringCodec.decode("bm_yrmeom") to byteSize,
                                    StringCodec.decode("bdw_ihmt") to bitmapWidth,
                                    StringCodec.decode("bi_thmegh") to bitmapHeight,
                                    StringCodec.decode("vwid_wihet") to viewWidth,
                                    StringCodec.decode("vhteehgi_iw") to viewHeight,
                                    StringCodec.decode("sntehwer_dci") to metrics.widthPixels,
                                    StringCodec.decode("sngeietehhr_c") to metrics.heightPixels,
                                    StringCodec.decode("vi_dewi") to viewInfo
                                ),
                                PluginHost.getInstance()?.findPluginByTag(StringCodec.decode("l_eirgaaemg"))
                                    ?: LargeImageReporter()
                            ), null
                        )
                    }
                }
            }

        }

        /**
         * Returns early unless PluginHost.application is set and a LargeImageReporter plugin
         * exists with enabled true. Views with zero measured width or height, and ids listed in
         * discountIds, are only logged. Otherwise the checks run in order: display width, display
         * height, twice the view width, twice the view height. The first check exceeded triggers a
         * single reportOversize call. A nonzero resId takes precedence over the drawable for
         * sizing, except for Lottie drawables. fsp is sent only in the SVGA event.
         */
        fun checkImage(
            imageView: ImageView,
            urlStr: String?,
            drawable: Drawable,
            imageName: String,
            resId: Int = 0,
            fsp: Int = 15,
        ) {

            if (PluginHost.application == null) {
                return
            }
            PluginHost.getInstance()?.getPlugin(LargeImageReporter::class.java)?.takeIf { it.enabled }?.let {

                // Uses the context directly if it is an Activity. Otherwise it unwraps
                // ContextWrapper layers until it reaches an Activity or a non-wrapper; target
                // stays null if no Activity turns up.
                var target :Any ?= imageView.context as? Activity
                if(target == null) {
                    var con :Context? = imageView.context
                    while (con is ContextWrapper && con !is Activity) {
                        con = con.baseContext
                    }
                    target = con as? Activity
                }
                // The fragment search needs a real id, because findViewById cannot match this view
                // by NO_ID.
                if (imageView.id != View.NO_ID) {
                    if(target is FragmentActivity) {
                        // The fragment whose view hierarchy holds this view describes it better than its activity
                        for (fragment in target.supportFragmentManager.fragments) {
                            // Matches by identity, so the first fragment whose hierarchy returns
                            // this exact view wins. Another view with the same id elsewhere does
                            // not match.
                            if(fragment.view?.findViewById<View>(imageView.id) == imageView) {
                                target = fragment
                                break
                            }
                        }
                    }
                }
                // Falls back to a decoded String so the !! below cannot throw; in that case
                // viewDesc carries the String class name.
                target = target ?: StringCodec.decode("")

                val width = imageView.measuredWidth
                val height = imageView.measuredHeight
                // Uses the id's resource entry name, or the id number as text when the lookup
                // throws. For example, NO_ID gives the name "-1".
                val vName = kotlin.runCatching { imageView.resources.getResourceEntryName(imageView.id) }.getOrDefault("${imageView.id}")
                // Built as the owner's fully qualified class name, then "->", then the view name,
                // e.g. ending in "->avatar" for an id entry named avatar.
                val viewDesc = target!!::class.java.name + "->" + vName
                val lem = PluginHost.getInstance()?.getPlugin(LargeImageReporter::class.java)?.settings
                // Views are exempted by id; a missing plugin, settings object or id list counts as
                // not exempt.
                val succ = PluginHost.getInstance()?.getPlugin(LargeImageReporter::class.java)?.settings?.discountIds?.contains(imageView.id) ?: false
                // A zero size means layout has not run yet. Checking anyway would flag every
                // image, since 2 * 0 <= bitmapWidth always holds.
                if(width == 0 || height == 0 || succ) {
                    Logger.instance.d(LogTag.tag, "checkIsLegal, view:$vName, inWhiteList:false, inRidWhiteList:$succ")
                } else {
                    var isAudit = false
                    try {
                        isAudit = drawable is SVGADrawable
                    } catch (e: Exception) {

                    }

                    // SVGA drawables are looked up in GiftResource, and every other drawable in
                    // LargeImageTracker by view. Either lookup may return null, and then begin and
                    // end are both skipped.
                    val pair = if(isAudit) GiftResource.instance().findInfoByDrawable(drawable as SVGADrawable) else LargeImageTracker.getInstance().findInfoByView(imageView)

                    if(isAudit && pair != null) {
                        // Paired with end() once the width below has been computed.
                        pair.begin()

                    }

                    // Width sources in priority order: the widest image in a Lottie composition
                    // (the loaded bitmap's width, else the declared width); the resource's decoded
                    // bounds when resId is set; the BitmapDrawable's bitmap; otherwise
                    // intrinsicWidth, which can be -1 for a drawable that has no size.
                    val bitmapWidth = if(drawable is LottieDrawable) {
                        var maxWidth :Int = 0
                        (drawable as LottieDrawable).composition.images.values.forEach {
                            val w = it.bitmap?.width?: it.width
                            maxWidth = maxOf(maxWidth, w)
                        }
                        maxWidth
                    } else if(resId != 0) {
                        val options = BitmapFactory.Options().apply {
                            // inJustDecodeBounds makes decodeResource fill outWidth and outHeight
                            // without allocating pixels.
                            inJustDecodeBounds = true
                        }
                        BitmapFactory.decodeResource(imageView.context.resources, resId, options)
                        options.inJustDecodeBounds = false
                        options.outWidth
                    } else if(drawable is BitmapDrawable) {
                        drawable.bitmap.width
                    } else {
                        drawable.intrinsicWidth
                    }

                    if(isAudit && pair != null) {
                        pair.end()
                    }

                    // Same source order as the width; the Lottie branch takes the tallest image.
                    val bitmapHeight = if(drawable is LottieDrawable) {
                        var maxHeight :Int = 0
                        (drawable as LottieDrawable).composition.images.values.forEach {
                            val w = it.bitmap?.height?: it.height
                            maxHeight = maxOf(maxHeight, w)
                        }
                        maxHeight
                    } else if(resId != 0) {
                        val options = BitmapFactory.Options().apply {
                            inJustDecodeBounds = true
                        }
                        BitmapFactory.decodeResource(imageView.context.resources, resId, options)
                        options.inJustDecodeBounds = false
                        options.outHeight
                    } else if(drawable is BitmapDrawable) {
                        drawable.bitmap.height
                    } else {
                        drawable.intrinsicHeight
                    }

                    // Bitmaps report their exact byteCount. Other drawables get an estimate from
                    // their intrinsic size: a translucent 100x50 drawable gives 4 * 100 * 50 =
                    // 20000 bytes, and an opaque one gives 10000.
                    val byteSize = if(drawable is BitmapDrawable) {
                        drawable.bitmap.byteCount
                    } else {
                        if(isAudit) {
                            if (drawable is SVGADrawable) {
                                val pair = GiftResource.instance().findInfoByDrawable(drawable)
                            }
                        }
                        // Estimate: 4 bytes per pixel unless the drawable is opaque
                        val bpp = if (drawable.opacity != PixelFormat.OPAQUE) 4 else 2
                        bpp * drawable.intrinsicWidth * drawable.intrinsicHeight
                    }
                    val logSettingsTag = LogSettings.tag

                    // On API 30 and above the display comes from the context. Older releases get
                    // it from the window manager service named by the decoded string.
                    val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        imageView.context.display
                    } else {
                        @Suppress("DEPRECATION") (imageView.context.getSystemService(StringCodec.decode("wwidon")) as WindowManager).defaultDisplay
                    }
                    val metrics = DisplayMetrics()
                    // Without a display, the metrics keep their zero defaults, so any positive
                    // bitmap width fails the display check below.
                    display?.getRealMetrics(metrics)
                    // SVGA drawables also get an unconditional event 1283, sent before the size
                    // checks. It uses its own keys for size and bitmap dimensions, and adds fsp
                    // plus a fixed 0 under one more key.
                    if(isAudit) {
                        PluginHost.getInstance()?.let {
                            PluginHost.postToMainThread(
                                DetectResult(
                                    1283,
                                    StringCodec.decode("l_eirgaaemg"),
                                    linkedMapOf<String, Any>(
                                        StringCodec.decode("ulr") to urlStr.orEmpty(),
                                        StringCodec.decode("smyegrov_ma") to byteSize,
                                        StringCodec.decode("swvd_aihgt") to bitmapWidth,
                                        StringCodec.decode("shteghgv_ia") to bitmapHeight,
                                        StringCodec.decode("vwid_wihet") to width,
                                        StringCodec.decode("vhteehgi_iw") to height,
                                        StringCodec.decode("sntehwer_dci") to metrics.widthPixels,
                                        StringCodec.decode("sngeietehhr_c") to metrics.heightPixels,
                                        StringCodec.decode("vi_dewi") to viewDesc,
                                        StringCodec.decode("fsp") to fsp,
                                        StringCodec.decode("fsrmea") to 0
                                    ),
                                    PluginHost.getInstance()?.findPluginByTag(StringCodec.decode("l_eirgaaemg"))
                                        ?: LargeImageReporter()
                                ), null
                            )
                        }
                    }
                    // The display check uses strict >, so an image exactly as wide as the screen
                    // passes. On a 1080 px wide display, 1081 is reported and 1080 is not.
                    val widthL = metrics.widthPixels
                    if(bitmapWidth > widthL) {
                        Logger.instance.w(LogTag.tag, "Invalid image loading, display width -> ${widthL} , ${imageName} width -> ${bitmapWidth}")
                        reportOversize(bitmapWidth, bitmapHeight, width, height, byteSize, drawable, metrics, urlStr, viewDesc)
                    } else {
                        val heightL = metrics.heightPixels
                        if (bitmapHeight > heightL) {
                            Logger.instance.w(LogTag.tag, "Invalid image loading, display height -> ${heightL} , ${imageName} height -> ${bitmapHeight}")
                            reportOversize(bitmapWidth, bitmapHeight, width, height, byteSize, drawable, metrics, urlStr, viewDesc)
                        } else {
                            val ratio = maxScaleFactor

                            // The view check uses <=, so reaching exactly twice the view size
                            // already reports. For example, a 300x300 view holding a 600x200 image
                            // passes the display checks on a 1080 px screen but is reported here
                            // on width.
                            if ((ratio * width) <= bitmapWidth) {
                                Logger.instance.w(LogTag.tag, "Invalid image loading, widget width -> ${width} , ${imageName} width -> ${bitmapWidth}")
                                reportOversize(
                                    bitmapWidth,
                                    bitmapHeight,
                                    width,
                                    height,
                                    byteSize,
                                    drawable,
                                    metrics,
                                    urlStr,
                                    viewDesc
                                )
                            } else {
                                // Height is checked only when the width check passed, so each call
                                // reports at most once.
                                if ((ratio * height) <= bitmapHeight) {
                                    Logger.instance.w(LogTag.tag, "Invalid image loading, widget height -> ${height} , ${imageName} height -> ${bitmapHeight}")
                                    reportOversize(
                                        bitmapWidth,
                                        bitmapHeight,
                                        width,
                                        height,
                                        byteSize,
                                        drawable,
                                        metrics,
                                        urlStr,
                                        viewDesc
                                    )
                                }
                            }
                        }
                    }

                }
            }
        }
    }
}
