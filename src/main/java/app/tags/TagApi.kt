package app.tags

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import app.live.model.Failure
import app.live.model.Result2
import app.live.model.Success
import app.upload.UploadTask
import com.normetra.lib.wire.publish.NetException
import kotlinx.coroutines.CancellationException
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The clips that the anchor's recording page asks for (TagListLoader): one UploadTask a clip, with
 * its name, description and progress, for the page's task type (ContentUploadViewModel.getTaskType).
 */
class TagApi(private val service: TagService) {
    // The field name is the parameter's.
    @ServiceAnnotation(service = ServiceType.Content)
    interface TagService {
        @FormUrlEncoded
        @POST("anchor/record_tags")
        suspend fun fetchTags(@Field("type") taskType: String): ApiResult<List<UploadTask>>
    }

    /** The clip list as a Result2: a failed answer or call comes back as a Failure of a NetException. */
    suspend fun fetchTags(taskType: String): Result2<List<UploadTask>> =
        try {
            val result = service.fetchTags(taskType)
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
