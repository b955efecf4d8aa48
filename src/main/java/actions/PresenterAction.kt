package actions

import app.live.room3.LivePipView

/**
 * A room presenter's deferred action, chosen by kind. Kind 8: LivePipView, opened with pipMode 1,
 * enters picture-in-picture once its views are bound.
 */
class PresenterAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> (target as LivePipView).tryEnterPip(false)
        }
    }
}
