package app.camera.dispatch

import app.live.dialog2.MicGameWonFragment
import app.login.CountdownTimer

/**
 * A posted task; kind picks the action and target must have the type that branch casts to.
 * 2: MicGameWonFragment moves every tips view to its seat again (the bottom bar showed or hid).
 * 6: one second of CountdownTimer passes (RefreshTask posts it each tick); at 0 the timer stops.
 */
class MessageUser(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val fragment = target as MicGameWonFragment
                for ((micId, tipsView) in fragment.tipsViewMap) {
                    val position = fragment.computeAnchorPosition(micId) ?: continue
                    fragment.positionTipsView(micId, tipsView, position)
                }
            }
            6 -> {
                val timer = target as CountdownTimer
                if (timer.remainingSeconds > 0) timer.remainingSeconds--
                timer.onTick?.invoke(timer.remainingSeconds)
                if (timer.remainingSeconds == 0) {
                    timer.timer?.cancel()
                    timer.timer = null
                }
            }
        }
    }
}
