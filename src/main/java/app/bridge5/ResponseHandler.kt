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
     * Only status 200 counts as success. It enables audio, notifies the callback, then marks the
     * resource finished and not downloading.
     */
    override fun invoke(status: Int, message: String?) {
        if (status == 200) {
            bridge.audioEnabled = true
            callback?.onSuccess()
            OfflineResourceUtils.updateSubscriber(
                bridge.config.resource.key,
                bridge.gameId.toString(),
                downloading = false,
                finish = true
            )
        } else callback?.onFailure(status, message)
    }
}
