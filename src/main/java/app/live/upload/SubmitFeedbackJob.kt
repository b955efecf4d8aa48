/*
 * Submits user feedback through the remote API and reports the outcome through the busy flag of
 * the shared UploadViewModel2. Invoking the job only runs submit, so the coroutine scope it
 * receives is unused. On failure the server message is shown in a toast. On success, if a plugin
 * host exists, a follow-up request for the new feedback id is posted, and its result is only
 * logged.
 */
package app.live.upload

import app.api.ApiResult
import app.game.request.PluginHost
import app.live.api.FeedbackApi
import app.logfiles.FeedbackWorker
import app.network3.RemoteServiceFactory
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import com.normetra.app.live.lib_commons.model.FeedbackModel
import kotlinx.coroutines.CoroutineScope

class SubmitFeedbackJob(
    private val feedbackType: String,
    private val content: String,
    private val contactInfo: String,
    private val uiState: UploadViewModel2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submit()

    suspend fun submit() {
        try {
            val api = RemoteServiceFactory.getService(FeedbackApi::class.java, true,true)
            val result: ApiResult<FeedbackModel> = api.submitFeedback(
                feedbackType = feedbackType,
                content = content,
                contactInfo = contactInfo,
            )
            if (!result.isSuccess()) {
                ToastUtils.showShort(result.msg)
            } else {
                val holder = PluginHost.instanceHolder
                val plugin = holder.pluginHost
                if (plugin!=null) {
                    // The worker request carries the returned feedbackId and an empty list; the
                    // callback only logs the upload result and changes no state.
                    PluginHost.postToMainThread(FeedbackWorker.Request2.create(result.data.feedbackId, emptyList())) { uploadResult ->
                        Logger2.log(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("lp oodl=du aigf") + result.data.feedbackId + AppUtils.unscramble(" eu=sscsc") + uploadResult.isSuccess())
                    }
                }
            }
            // busy is set to true after a successful submission and false after a rejected one, so
            // it reflects success rather than work in progress.
            uiState.busy.value = (result.isSuccess())
            Logger2.d(AppUtils.unscramble("xolgs-h"), result.toString())
        } catch (e: Exception) {
            Logger2.d(AppUtils.unscramble("xolgs-h"), e.message.toString())
            // Any exception, including one thrown while building the service, is logged by its
            // message and sets busy to false.
            uiState.busy.value = (false)
        }
    }
}
