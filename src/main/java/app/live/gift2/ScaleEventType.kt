package app.live.gift2

/**
 * Steps of a ScaleState event that are not a MotionEvent action: TouchGestureHandler sends
 * 0 (down), 1 (lift) and 2 (move) as plain numbers; a single tap is sent as TOUCH_TAP.
 * TOUCH_TAP is 3, the next free step after the three above.
 */
object ScaleEventType {
    const val TOUCH_TAP = 3
}
