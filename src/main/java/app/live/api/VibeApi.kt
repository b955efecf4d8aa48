package app.live.api

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import app.timed.TimestampedTitle
import com.normetra.app.live.lib_commons.model.RefreshInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The vibe list that VibeViewModel pages: one page of rows from the cursor that the last reply
 * handed back (ApiResult.next; 0 for the first page). The field names are the snake case of the
 * parameter names, in the style of UserApi.
 */
@ServiceAnnotation(service = ServiceType.User)
interface VibeApi {
    @FormUrlEncoded
    @POST("user/vibe_list")
    suspend fun fetchVibeList(@Field("cursor") cursor: Long, @Field("size") size: Int): ApiResult<RefreshInfo<TimestampedTitle>>
}
