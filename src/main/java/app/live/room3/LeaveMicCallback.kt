package app.live.room3

import app.util3.Logger2

/** Told when the server has taken the user off the mic seat (LiveRtcPresenter, code 4099): logs it. */
class LeaveMicCallback(private val presenter: LiveRtcPresenter) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        Logger2.info(LiveRtcPresenter::class.java.simpleName, "leave mic done, scene=" + presenter.scene + ", result=" + result)
    }
}
