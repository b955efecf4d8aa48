package controls

/**
 * A control's click throttle: while blocked, its clicks are held back. CallbackTask kind 7 is
 * the delayed reset that lifts the block.
 */
class ClickThrottle {
    @JvmField
    var blocked = false
}
