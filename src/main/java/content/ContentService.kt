package content

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import app.live.model.Failure
import app.live.model.Result2
import app.live.model.Success
import app.upload.UploadTask
import com.normetra.lib.wire.publish.NetException
import kotlinx.coroutines.CancellationException
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The submit step of the anchor's recording page (SubmitBlocksCoroutine): the uploaded clips, each
 * with its name and the target that the recorder and the upload filled (UploadParams; mimeType holds
 * the uploaded file's URL), for the page's task type.
 */
class ContentService(private val service: SubmitService) {
    @ServiceAnnotation(service = ServiceType.Content)
    interface SubmitService {
        @FormUrlEncoded
        @POST("anchor/record_submit")
        suspend fun submit(@Field("type") taskType: String, @Field("blocks") blocks: String): ApiResult<Any?>
    }

    /** Sends the clips; a failed answer or call comes back as a Failure of a NetException. */
    suspend fun submit(taskType: String, tasks: List<UploadTask>): Result2<Any?> =
        try {
            val blocks = JSONArray()
            for (task in tasks) {
                val target = task.target
                blocks.put(
                    JSONObject()
                        .put("name", task.name)
                        .put("index", target?.index)
                        .put("label", target?.label)
                        .put("url", target?.mimeType)
                        .put("size", target?.size)
                )
            }
            val result = service.submit(taskType, blocks.toString())
            if (result.isSuccess) {
                Success(result.data, System.currentTimeMillis(), emptyMap())
            } else {
                Failure(NetException(0, null, result.status.toLong(), result.msg, null, null, 0L))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Failure(NetException(0, e.toString(), 0L, null, null, null, 0L))
        }
}
