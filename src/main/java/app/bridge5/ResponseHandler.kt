package app.bridge5

import app.game.callback.ResultCallback
import app.offline.support.OfflineResourceUtils

/**
 * Handles the response status
 */
class ResponseHandler(
    private val bridge: @ParameterName(name = "bridge") GameHost,
    private val callback: ResultCallback?
) : (Int, String?) -> Unit {
    /**
     * Only status 200 counts as success. It marks the load as a success for the close report
     * (GameHost.reportFlag), notifies the callback, then subscribes this session to the game's
     * resource (a local one, not a network one), as CloseGameCoroutine unsubscribes it.
     */
    override fun invoke(status: Int, message: String?) {
        if (status == 200) {
            bridge.reportFlag = true
            callback?.onSuccess()
            OfflineResourceUtils.updateSubscriber(
                bridge.gameSession.view.key,
                bridge.sessionId.toString(),
                false,
                true
            )
        } else callback?.onFailure(status, message)
    }
}
