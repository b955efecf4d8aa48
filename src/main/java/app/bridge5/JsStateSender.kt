/*
 * Sends an integer state to the game view as a native call, mapping one decoded key to that state.
 */
package app.bridge5

import app.util3.AppUtils
import com.normetra.lib.game.model.bridge.JsParam

/**
 * Handles JS state change callback
 */
class JsStateSender(private val owner: @ParameterName(name = "owner") GameHost) : (Int) -> Unit {
    override fun invoke(state: Int) {
        owner.h5GameView.run {
            // No callback is passed, so no reply is handled for this notification.
            callNative(
                JsParam(AppUtils.decode("nrtatthwueaeCSksgon"), mapOf(AppUtils.decode("ssttua") to state)),
                null
            )
        }
    }
}
