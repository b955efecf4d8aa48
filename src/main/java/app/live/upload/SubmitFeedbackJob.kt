package app.live.upload

import app.api.ApiResult
import app.game.request.PluginHost
import app.live.api.FeedbackApi
import app.logfiles.FeedbackWorker
import app.network3.RemoteServiceFactory
import app.util3.StringDecoder2
import com.normetra.app.live.lib_commons.model.FeedbackModel

class SubmitFeedbackJob(
    private val feedbackType: String,
    private val content: String,
    private val contactInfo: String,
    private val uiState: UploadViewModel2,
) {
    /**
     * Any exception is caught, so failures reach only the debug log and leave busy false.
     */
    suspend fun submit() {
        try {
            val api = RemoteServiceFactory.getService(FeedbackApi::class.java, true,true)
            val result: ApiResult<FeedbackModel> = api.submitFeedback(
                feedbackType = feedbackType,
                content = content,
                contactInfo = contactInfo,
            )
            if (!result.isSuccess()) {
                StringDecoder2.ToastUtils.showShort(result.msg)
            } else {
                val holder = PluginHost.instanceHolder
                val plugin = holder.pluginHost
                // If there is no plugin host, the follow-up post is skipped, but busy still
                // becomes true.
                if (plugin!=null) {
                    // This is posted with an empty list. The callback only logs the feedback id
                    // and the upload outcome.
                    PluginHost.postToMainThread(FeedbackWorker.Request2.create(result.data.feedbackId, emptyList())) { uploadResult ->
                        StringDecoder2.Logger2.logMessage(StringDecoder2.AppUtils.unscramble("xolgs-h"), StringDecoder2.AppUtils.unscramble("lp oodl=du aigf") + result.data.feedbackId + StringDecoder2.AppUtils.unscramble(" eu=sscsc") + uploadResult.isSuccess)
                    }
                }
            }
            // busy mirrors the result: true on success and false on a failed result. Failed
            // results also show the server message.
            uiState.busy.value = (result.isSuccess())
            StringDecoder2.Logger2.d(StringDecoder2.AppUtils.unscramble("xolgs-h"), result.toString())
        } catch (e: Exception) {
            StringDecoder2.Logger2.d(StringDecoder2.AppUtils.unscramble("xolgs-h"), e.message.toString())
            uiState.busy.value = (false)
        }
    }
}
