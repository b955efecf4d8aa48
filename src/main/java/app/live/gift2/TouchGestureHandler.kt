/*
 * Turns raw touch events from a TouchFrameLayout into ScaleState events broadcast to each listener
 * in mListeners. A press sends a step-0 state. Once the finger leaves the touch slop, each move
 * sends the vertical delta with a direction, and the lift sends a step-1 state with the total
 * offset. Lifts without a drag are counted as taps: the first schedules TOUCH_TAP after 200 ms,
 * and a second within 300 ms clears tapEnabled for a second. A second finger cancels drag and tap
 * state, and a pointer lift blocks gesture handling for one second through runnables posted on
 * mainHandler.
 */
package app.live.gift2

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.live.model4.ScaleState
import app.util3.Logger2
import app.util3.AppUtils
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.live.view.TouchFrameLayout
import room.presenter.BaseRoomPresenter
import kotlin.math.sqrt

//手势监听
class TouchGestureHandler (private val touchView: FrameLayout,  lifecycleOwner: LifecycleOwner) : BaseRoomPresenter(touchView, lifecycleOwner) {
    /**
     * Press position in screen coordinates, the origin for the slop check and for total drag
     * offsets.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Y of the previous move, so each move dispatches only the change since the last one.
     */
    private var lastRawY = 0f
    private var curRawY = 0f
    private var curRawX = 0f
    /**
     * Set once the finger leaves the slop square around the press, and cleared at the end of the
     * lift.
     */
    private var dragging = false
    /**
     * Set at press time when two pointers are down; it suppresses single-finger moves and all lift
     * handling.
     */
    private var multiTouch = false
    @JvmField var tapCount = 0
    private var lastTapTime:Long = 0
    /**
     * Zero until onAttached runs, so before then any movement counts as a drag.
     */
    private var touchSlop = 0
    private var pinchDistance = -1f
    @JvmField val mListeners: MutableSet<RoomEventListener> = LinkedHashSet()
    private val minZoom = 1.0f
    @JvmField var tapEnabled = true
    /**
     * Re-enabled by every ACTION_DOWN and by resetTouchRunnable.
     */
    private var gestureEnabled = true
    override fun onAttached() {
        // The slop is scaled to the host's screen density, in pixels.
        touchSlop = ViewConfiguration.get(host).getScaledTouchSlop()
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
    }

    override fun onRelease() {
    }

    override fun bindView(view: View) {
        // Only a TouchFrameLayout gets a listener; any other FrameLayout gets no gesture handling.
        if (touchView is TouchFrameLayout) {
            (touchView as TouchFrameLayout).setTouchListener { event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        gestureEnabled = true
                        downRawX = event.rawX
                        downRawY = event.rawY
                        lastRawY = event.rawY
                        dragging = false
                        multiTouch = event.pointerCount == 2
                        val scaleState = ScaleState(downRawY)
                        scaleState.step = 0
                        // Step 0 marks the start of a gesture and carries the press Y.
                        dispatchEvent(scaleState)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (!gestureEnabled) return@setTouchListener
                        if (event.pointerCount == 1 && !multiTouch) {
                            curRawX = event.rawX
                            curRawY = event.rawY
                            if (!dragging) {
                                // For example, with a slop of 8 and a press at (100,100), a move
                                // to (105,106) stays inside both bounds and is not a drag; a move
                                // to (100,112) starts dragging.
                                dragging = !(Math.abs(downRawX - curRawX) <= touchSlop && Math.abs(downRawY - curRawY) <= touchSlop)
                            }
                            if (dragging) {
                                val direction = calcDirection((downRawX - curRawX).toInt().toFloat(), (downRawY - curRawY).toInt().toFloat())
                                // The value is positive when the finger moves up: lastRawY 500 and
                                // curRawY 490 give 10.
                                val scaleState = ScaleState(lastRawY - curRawY)
                                scaleState.current = direction
                                dispatchEvent(scaleState)
                            }
                            lastRawY = curRawY
                        } else if (event.pointerCount == 2) {
                            // A second finger cancels the drag and the pending gesture re-enable,
                            // and resets the tap count.
                            dragging = false
                            mainHandler.removeCallbacks(resetTouchRunnable)
                            tapCount = 0
                        }
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        if (!gestureEnabled) return@setTouchListener
                        if (event.pointerCount == 2 ) {
                            val x1 = event.rawX
                            val y = event.rawY
                            dragging = false
                            // 计算两指间距初始值
                            val newPinchDistance: Float =
                                if (event.pointerCount == 1) 0f else calculatePinchDistance(event)
                            // 记录放大手势的初始值
                            if (pinchDistance > 0) {
                                pinchDistance = newPinchDistance
                            }

                        }
                    }
                    MotionEvent.ACTION_POINTER_UP -> {
                        if (!gestureEnabled) return@setTouchListener
                        // Gestures stay blocked for 1000 ms; removing the runnable first means
                        // only the latest schedule runs.
                        gestureEnabled = false
                        mainHandler.removeCallbacks(resetTouchRunnable)
                        mainHandler.postDelayed(resetTouchRunnable, 1000)
                    }
                    MotionEvent.ACTION_UP -> {
                        if ((System.currentTimeMillis() < 1000) || multiTouch) {
                            return@setTouchListener
                        }
                        if (dragging) {
                            if (gestureEnabled) {
                                val dx = (downRawX - event.rawX).toInt().toFloat()
                                val dy = (downRawY - event.rawY).toInt().toFloat()
                                var direction = calcDirection(dx, dy)
                                // minZoom is 1.0, so the first clause is true and every direction,
                                // including 0, is dispatched.
                                if (!(minZoom > 1) || direction != 1 && direction != 2) {
                                    Logger2.d(AppUtils.unscramble("docteoho-ulmnRroqrTolC"), AppUtils.unscramble("sDtwrni=cepeoii") + direction + AppUtils.unscramble(",tXs=nidae2c") + dx + AppUtils.unscramble(",tYs=nidae2c") + dy)
                                    // Unlike move events, this carries the total vertical offset
                                    // from the press, marked step 1.
                                    val scaleState = ScaleState(dy)
                                    scaleState.current = direction
                                    scaleState.step = 1
                                    dispatchEvent(scaleState)
                                }
                            }

                        } else if (!dragging) { //点击逻辑
                            // A tap arriving 300 ms or more after the last one starts a new count.
                            // For example, taps at 0 ms and 450 ms are each treated as a first
                            // tap.
                            if (tapCount == 1 && System.currentTimeMillis() - lastTapTime >= 300) tapCount = 0
                            tapCount++
                            if (tapCount == 1) {
                                lastTapTime = System.currentTimeMillis()
                                mainHandler.removeCallbacks(singleTapAction)
                                // Removing before posting means rapid first taps reschedule the
                                // tap rather than stacking up copies.
                                mainHandler.postDelayed(singleTapAction, 200)
                            } else if (tapCount == 2) {
                                if (System.currentTimeMillis() - lastTapTime < 300) {
                                    tapCount = 0
                                    tapEnabled = false
                                    mainHandler.removeCallbacks(resetTapRunnable)
                                    // tapEnabled comes back after 1000 ms, and an earlier pending
                                    // restore is replaced.
                                    mainHandler.postDelayed(resetTapRunnable, 1000)
                                }
                            }
                        }
                        dragging = false
                    }
                }
            }
        }

    }

    //判断方向
    private fun calcDirection(dx: Float, dy: Float): Int {
        // A move counts as horizontal when |dx| ≥ |dy| and |dx| exceeds the slop. Since dx is
        // press minus current, a positive value means the finger moved left. With a slop of 8: dx
        // 20, dy 5 gives 1; dx 5, dy -30 gives 4; dx 5, dy 3 is not horizontal and gives 3; no
        // movement gives 0.
        val absX = Math.abs(dx)
        val absY = Math.abs(dy)
        val horizontal = absX >= absY && Math.abs(dx) > touchSlop
        var direction = 0
        if (dx > 0 && horizontal) {
            direction = 1 //左
        } else if (dx < 0 && horizontal) {
            direction = 2 //右
        } else if (dy > 0 && !horizontal) {
            direction = 3 //上
        } else if (dy < 0 && !horizontal) {
            direction = 4 //下
        }
        return direction
    }

    //计算两指间距
    private fun calculatePinchDistance(event: MotionEvent): Float {
        // Uses view-relative coordinates of pointers 0 and 1, unlike the raw screen coordinates
        // used elsewhere, and needs at least two pointers.
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt((x * x + y * y).toDouble()).toFloat()
    }

    private val singleTapAction = Runnable {
        // curRawX is updated only during single-finger moves, so a tap carries the X of the last
        // drag, or 0 if there was none.
        val scaleState = ScaleState(curRawX)
        scaleState.step = ScaleEventType.TOUCH_TAP
        dispatchEvent(scaleState)
    }
    private val resetTouchRunnable = Runnable { gestureEnabled = true }
    private val resetTapRunnable = Runnable { tapEnabled = true }
    fun dispatchEvent(scaleState: ScaleState) {
        // Listeners are called in the order they were added, and the set keeps out duplicates.
        for (listener in mListeners) {
            listener.onEvent(scaleState)
        }
    }
}
