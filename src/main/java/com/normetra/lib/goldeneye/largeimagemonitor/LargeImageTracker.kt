/*
 * Keeps one process-wide registry that maps image views, held by weak references, to ImageInfo
 * objects. getInstance creates that single instance lazily with double-checked locking. At the
 * same moment it starts a daemon thread running ActionTask with the instance and the number 11.
 * Views are registered with track and looked up with findInfoByView, which matches the referent by
 * equality.
 */
package com.normetra.lib.goldeneye.largeimagemonitor

import android.view.View
import android.widget.ImageView
import app.camera.dispatch.ActionTask
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import tasks.ImageInfo
import app.util3.AppUtils

class LargeImageTracker(
    val viewTrackers: ConcurrentHashMap<WeakReference<View>, ImageInfo>,
    val referenceQueue: ReferenceQueue<View>
) {

    companion object {
        @JvmField
        val TAG = "GE#${AppUtils.unscramble("IVeMeecnaRaidgawmrergo")}"

        /**
         * Volatile, so a thread that sees a non-null value outside the lock also sees a fully
         * built instance.
         */
        @Volatile
        private var sInstance: LargeImageTracker? = null

        fun getInstance(): LargeImageTracker {
            if (sInstance == null) {
                synchronized(this) {
                    if (sInstance == null) {
                        val viewTrackers = ConcurrentHashMap<WeakReference<View>, ImageInfo>()
                        val weakQueue = ReferenceQueue<View>()
                        val instance = LargeImageTracker(viewTrackers, weakQueue)
                        sInstance = instance
                        val thread =
                            Thread(ActionTask(instance, 11), AppUtils.unscramble("IVeCeeceaRaidglwmrerno"))
                        // As a daemon, this thread does not keep the process alive.
                        thread.isDaemon = true
                        thread.start()
                    }
                }
            }
            return sInstance!!
        }
    }

    /**
     * Starts tracking the view (DispatchRunnable2's kind 11, for each checked view): it is held
     * weakly on referenceQueue, which ActionTask's kind 11 drains, so a collected view leaves the
     * map. A view already tracked keeps its entry.
     */
    fun track(view: ImageView) {
        if (findInfoByView(view) == null) {
            viewTrackers[WeakReference<View>(view, referenceQueue)] = ImageInfo()
        }
    }

    /**
     * 通过ImageView，从现有tracker中寻找ImageInfo
     */
    fun findInfoByView(value: ImageView): ImageInfo? {
        // Linear scan over every entry. Cleared references return null and so never match the
        // non-null view passed in.
        return viewTrackers.entries
            .filter { entry ->
                entry.key.get() == value
            }.map { it.value }.firstOrNull()
    }

}
