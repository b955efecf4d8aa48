/*
 * Applies the same tracking as MonitorImageView to a plain platform ImageView instead of the
 * AppCompat one. Each override creates a LeakTracker around a weak reference to this view on first
 * use and reuses it afterwards. The tracker is registered as an idle handler on the current looper
 * while the view is attached. Drawable setters run a TrackerTask inline on the main thread and
 * post it through UiDispatcher from other threads. Resource setters only record the id, before
 * calling super.
 */
package com.normetra.lib.goldeneye.largeimagemonitor

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.ImageView
import tracking.TrackerTask as g5
import dispatch.UiDispatcher
import tasks.RunnableTask
import tracking.TrackerTask
import java.lang.ref.WeakReference

open class MonitorImageViewNormal protected constructor(context: Context) : ImageView(context) {

    @JvmField
    var tracker: LeakTracker? = null

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val tracker = this.tracker ?: LeakTracker(WeakReference(this))
        this.tracker = tracker
        if (tracker.idleCheckEnabled) {
            try {
                val queue = Looper.myQueue()
                // Removing first keeps a single registration across repeated attaches; exceptions,
                // such as one from a thread without a looper, are swallowed.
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
                // Unregisters so the tracker is not run as an idle handler after detach.
                Looper.myQueue().removeIdleHandler(tracker)
            } catch (e: Exception) {
            }
        }
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        super.setBackgroundDrawable(background)
        val tracker = this.tracker ?: LeakTracker(WeakReference(this))
        this.tracker = tracker
        tracker.bgD = background
        // g5 aliases TrackerTask; only the second argument differs from the one used in
        // setImageDrawable.
        val task = g5(tracker, 16)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            UiDispatcher.post(RunnableTask(task, null))
        }
    }

    override fun setBackgroundResource(resId: Int) {
        val tracker = this.tracker ?: LeakTracker(WeakReference(this))
        this.tracker = tracker
        // No task is queued here. When the id changes, the platform setter applies the drawable
        // through setBackgroundDrawable, which then records it and runs the task.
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
        // The id is recorded before super and no task is queued, unlike setImageDrawable.
        tracker.imgRes = resId
        super.setImageResource(resId)
    }
}
