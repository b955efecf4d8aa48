package config

import app.game.request.PluginHost
import app.logfiles.FeedbackWorker

/**
 * A web page's feedback (ComInfoJsImp.submitFeedbackId): the page has sent the feedback itself and
 * gives its id, and the app's logs are uploaded for that id through FeedbackWorker, as
 * SubmitFeedbackJob does after the feedback screen's submit. [onResult] gets the id once a started
 * FeedbackWorker has taken the upload, or null (no id, no plugin host, or no worker took it).
 */
object FeedbackApi {
    @JvmStatic
    fun submit(params: String?, onResult: (String?) -> Unit) {
        val feedbackId = params?.trim()
        if (feedbackId.isNullOrEmpty() || PluginHost.instanceHolder.pluginHost == null) {
            onResult(null)
            return
        }
        PluginHost.postToMainThread(FeedbackWorker.Request2.create(feedbackId, emptyList())) { status ->
            onResult(if (status.isSuccess()) feedbackId else null)
        }
    }
}
