/*
 * Uploads the logs for one feedback id and returns the response to a suspended caller through a
 * cancellable continuation. run reports a start event, then calls upload. It turns a thrown upload
 * error into a response with code -2, reports the outcome and logs it. Finally it resumes the
 * continuation with the response.
 */
package feedback

import app.feedback.FeedbackUploader
import app.feedback.Logger
import app.network5.ApiServiceCache
import app.network5.FeedbackApi
import net.sydalor.ApiResponse
import analytics2.EventReporter
import app.util3.AppUtils
import com.normetra.lib.goldeneye.model.FeedbackEntry
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FeedbackUploadJob(
    private val continuation: CancellableContinuation<ApiResponse<FeedbackEntry>>,
    private val feedbackManager: TraceService,
    private val feedbackId: String,
) {
    suspend fun run() {
        // Starts as an empty response, so the failure paths have an object to fill in.
        var responseContainer = ApiResponse<FeedbackEntry>()
        try {
            EventReporter.report(
                AppUtils.decode("fmrptsa__alt"),
                mapOf(AppUtils.decode("pfgmoa_re") to AppUtils.decode("5"))
            )

            // A failed upload is reported with code -2, any other error with code -1
            runCatching {
                responseContainer = upload()
            }.onFailure {
                responseContainer.setMessage(it.message)
                responseContainer.setCode(-2)
            }

            // Success is read from the response itself, so after an upload throws and code becomes
            // -2, the failure value is reported.
            val result = if (responseContainer.isSuccess()) AppUtils.decode("1") else AppUtils.decode("0")
            val reportContent = resultMap(result, responseContainer)
            EventReporter.report(AppUtils.decode("fmd_lpbe_es_kareltfcua"), reportContent)
            Logger.d(feedbackManager.getTag(), "904fe01${responseContainer.getCode()} ${responseContainer.getMessage()} ${responseContainer.getData()}")
        } catch (e: Exception) {
            val errorMessage = "680941d38c0${e.message}"
            Logger.e(feedbackManager.getTag(), errorMessage, e)
            responseContainer.setMessage(e.message)
            responseContainer.setCode(-1)
            EventReporter.report(AppUtils.decode("fmd_lpbe_es_kareltfcua"), resultMap(AppUtils.decode("0"), responseContainer))
        }
        continuation.resume(responseContainer)
    }

    private suspend fun upload(): ApiResponse<FeedbackEntry> {
        // If the cached service is not a FeedbackApi, the cast throws inside runCatching, and run
        // records code -2.
        val api = ApiServiceCache.getService(FeedbackUploader.getBaseDir()) as FeedbackApi
        val logpath = FeedbackUploader.getLogDir()
        val source = AppUtils.decode("emdoloree_phivtrt_")
        return api.submitFeedbackWithDefaults(logpath, feedbackId, source)
    }

    /**
     * Code and message are turned into text, so a null message is reported as the text null.
     */
    private fun resultMap(result: String, response: ApiResponse<FeedbackEntry>) = mapOf(
        AppUtils.decode("rteuls") to result,
        AppUtils.decode("pfgmoa_re") to AppUtils.decode("5"),
        AppUtils.decode("e_rorocerd") to "${response.getCode()}",
        AppUtils.decode("e_aosresegrmr") to "${response.getMessage()}",
    )
}
