package app.live.api

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import com.normetra.app.live.lib_commons.model.ContentData
import com.normetra.app.live.lib_commons.model.RefreshInfo
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The content list of the Content service (ContentFetcher): one page of a user's content items of
 * one entry type.
 */
@ServiceAnnotation(service = ServiceType.Content)
interface ContentApi {
    @GET("content/list")
    suspend fun fetchContents(
        @Query("entry_type") entryType: String,
        @Query("status") status: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): ApiResult<RefreshInfo<ContentData>>

    /**
     * One page of another user's content items, the gallery of their profile (UserProfileActivity).
     */
    @GET("content/user_list")
    suspend fun fetchUserContents(
        @Query("target_uid") targetUid: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): ApiResult<RefreshInfo<ContentData>>

    /**
     * The profile detail check that SuccessFlagJob sends with the empty form body; only its success
     * and message are read.
     */
    @POST("content/profile_detail")
    suspend fun fetchProfileDeatilById(@Body body: FormBody): ApiResult<Any>
}
