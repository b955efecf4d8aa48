/*
 * Drives the scrolling of a MarqueeTextView with Choreographer frame callbacks, holding the view
 * weakly so that a cleared reference just stops the work. setState either stops (0) or recomputes
 * offsets from the laid-out text and posts restartFrameCallback. advance runs only while state is
 * 3: it moves currentOffset by the elapsed time, then either reposts itself or, once past
 * offsetStart, waits through delayedFrameCallback. stop returns state to 1 and removes every
 * posted callback.
 */
package app.ui.anim

import android.annotation.SuppressLint
import android.view.Choreographer
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.widget.MarqueeTextView
import java.lang.ref.WeakReference
import java.lang.reflect.Method

class MarqueeController(view: MarqueeTextView) {
    val viewRef: WeakReference<MarqueeTextView>
    /**
     * Choreographer.getInstance is per thread and needs a Looper, so its first use must happen on
     * such a thread.
     */
    val choreographer by lazy { Choreographer.getInstance() }
    val pixelsPerSecond: Float
    val scrollFrameCallback: FrameTicker
    val restartFrameCallback: FrameStartCallback
    val delayedFrameCallback: FrameCountdownCallback
    @JvmField
    var state: Int = 1
    var currentOffset = 0f
    @JvmField
    var mode = 0
    @JvmField
    var lastFrameTime: Long = 0
    var wrapDistance = 0f
    var offsetStart = 0f
    var offsetMiddle = 0f
    var offsetEnd = 0f
    var offsetWrap = 0f
    var timestampMethod: Method? = null

    init {
        val density = view.context.resources.displayMetrics.density
        // Speed is scaled by screen density; for example, speed 30 at density 2 gives 60 pixels
        // per second.
        pixelsPerSecond = view.speed * density
        viewRef = WeakReference(view)
        scrollFrameCallback = FrameTicker(this)
        restartFrameCallback = FrameStartCallback(this)
        delayedFrameCallback = FrameCountdownCallback(this)
    }

    fun stop() {
        state = 1
        choreographer.removeFrameCallback(restartFrameCallback)
        choreographer.removeFrameCallback(delayedFrameCallback)
        choreographer.removeFrameCallback(scrollFrameCallback)
        currentOffset = 0.0f
        val marqueeTextView = viewRef.get()
        marqueeTextView?.invalidate()
    }

    fun setState(state: Int) {
        if (state == 0) {
            stop()
            return
        }
        // mode is stored even when the view is gone or not yet laid out, and in that case nothing
        // else changes.
        mode = state
        val marqueeTextView = viewRef.get()
        val layout = marqueeTextView?.layout
        if (marqueeTextView != null && layout != null) {
            this.state = 2
            currentOffset = 0.0f
            if (marqueeTextView.mOrientation == 0) {
                val width =
                    marqueeTextView.width - marqueeTextView.compoundPaddingLeft - marqueeTextView.compoundPaddingRight
                val lineWidth = layout.getLineWidth(0)
                // With width 300 and lineWidth 900, offsetMiddle is 700, offsetStart 1000,
                // wrapDistance 1000, offsetWrap 950 and offsetEnd 2500. offsetStart and
                // wrapDistance always both equal lineWidth + width / 3.
                offsetMiddle = lineWidth - width + width / 3.0f
                offsetStart = offsetMiddle + width
                wrapDistance = lineWidth + width / 3.0f
                offsetWrap = lineWidth + width / 6.0f
                offsetEnd = offsetMiddle + lineWidth + lineWidth
            } else {
                val height =
                    marqueeTextView.height - marqueeTextView.compoundPaddingTop - marqueeTextView.compoundPaddingBottom
                val height2 = layout.height.toFloat()
                offsetMiddle = (height2 - height) + height / 3.0f
                offsetStart = offsetMiddle + height
                wrapDistance = height2 + height / 3.0f
                offsetWrap = height2 + height / 6.0f
                offsetEnd = offsetMiddle + height2 + height2
            }
            marqueeTextView.invalidate()
            choreographer.postFrameCallback(restartFrameCallback)
        }
    }

    @SuppressLint("PrivateApi")
    fun readTimestamp(): Long {
        return try {
            // The reflected method is looked up once and cached. If the lookup or the invoke
            // fails, the error is printed, 0 is returned and the lookup is retried on the next
            // call.
            if (timestampMethod == null) {
                val declaredMethod =
                    choreographer.javaClass.getDeclaredMethod(
                        AppUtils.unscramble("gamreeFtmieT")
                    )
                declaredMethod.isAccessible = true
                timestampMethod = declaredMethod
            }
            timestampMethod?.invoke(choreographer) as Long
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun advance() {
        if (state != 3) {
            return
        }
        // Removing the callback first keeps at most one scroll callback queued. If the view is
        // gone, or is neither focused nor selected and has no forceScroll, the method returns
        // without reposting and scrolling halts.
        choreographer.removeFrameCallback(scrollFrameCallback)
        val marqueeTextView = viewRef.get()
        if (marqueeTextView == null || (!(marqueeTextView.isFocused || marqueeTextView.isSelected) && !marqueeTextView.forceScroll)) {
            return
        }
        val latestFrameTime = readTimestamp()
        // The timestamp difference is divided by 1000 and then multiplied by pixelsPerSecond; a
        // difference of 16 at 60 pixels per second adds 0.96.
        val sinceFrameTime = (latestFrameTime - lastFrameTime).toFloat() / 1000.0f
        lastFrameTime = latestFrameTime
        currentOffset += pixelsPerSecond * sinceFrameTime
        if (currentOffset > offsetStart) {
            currentOffset = offsetStart
            choreographer.postFrameCallbackDelayed(delayedFrameCallback, 1200L)
        } else {
            choreographer.postFrameCallback(scrollFrameCallback)
        }
        marqueeTextView.invalidate()
    }
}
