/*
 * Sends an integer state through the bridge listener, using the same decoded call name and key as
 * JsStateSender.
 */
package app.bridge5

import app.util3.AppUtils

/**
 * Handles state change native dispatch
 */
class StateChangeNotifier(private val bridge: @ParameterName(name = "bridge") GameBridge) :
    (Int) -> Unit {
    override fun invoke(state: Int) {
        // When no listener is set, the state is not sent.
        bridge.bridgeListener?.dispatchNative(
            AppUtils.decode("nrtatthwueaeCSksgon"),
            hashMapOf(AppUtils.decode("ssttua") to state),
            null
        )
    }
}
