/*
 * Runnable that calls removeViews on the still-live view groups held by weak references and logs
 * how many were removed and how long it took.
 */
package app.view

import android.os.SystemClock
import android.util.Log
import android.view.ViewGroup
import com.normetra.app.live.R
import app.device4.ComponentMemoryMonitor
import app.util3.AppUtils
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * elapsedBase and totalCount are Ref holders read only inside run, so any values written into them
 * after construction still appear in the log.
 */
class ViewRemover(
        val views: ArrayList<WeakReference<ViewGroup>?>,
        val elapsedBase: Ref.LongRef,
        val source: WeakReference<Any>,
        val label: String,
        val totalCount: Ref.IntRef
) : Runnable {

    val deep = true

    override fun run() {
        val start = SystemClock.uptimeMillis()
        val removedViewNum: Int
        // Null entries and cleared references are skipped, so only view groups that are still
        // alive are processed.
        val tempViews = java.util.ArrayList<ViewGroup>().apply {
            views.forEach {
                it?.get()?.let { v ->
                    this.add(v)
                }
            }
        }
        if (tempViews.size > 0) {
            var times = 0
            var removed = 0
            val viewCount = tempViews.size
            tempViews.forEach { v ->
                // views carrying the R.id.k3b tag are left alone
                if (v.getTag(R.id.k3b) == null) {
                    removed += v.removeViews(deep)
                    ++times
                }
            }
            if (ComponentMemoryMonitor.isEnabled) {
                Log.d(AppUtils.unscramble("RswseteUaleiilVe"), "views:$viewCount, cost times:$times")
            }
            removedViewNum = removed
        } else {
            removedViewNum = 0
        }

        // Adds the time this run took to the carried-over base; for example, 5 ms here plus a base
        // of 12 gives 17.
        val removeTime = (SystemClock.uptimeMillis() - start) + elapsedBase.element

        val logText: String = if (ComponentMemoryMonitor.isEnabled) {
            val sourceView = source.get()
            // If the source has been collected, the log shows the WeakReference object itself
            // instead of its target.
            if (sourceView != null) {
                "$label remove result:$removedViewNum, allNum:${totalCount.element}, from:${source.get()}! cost Time:$removeTime"
            } else {
                "$label remove result:$removedViewNum, allNum:${totalCount.element}, from:$source! cost Time:$removeTime"
            }
        } else {
            "$label remove result:$removedViewNum! cost Time:$removeTime"
        }
        // The info line is written on every run; the monitor flag only changes how much detail it
        // contains.
        Log.i(AppUtils.unscramble("RswseteUaleiilVe"), logText)
    }

}
