package app.live.api

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import com.normetra.app.live.lib_commons.model.CallData
import com.normetra.app.live.lib_commons.model.CallUser
import com.normetra.app.live.lib_commons.model.FakeVideoTimes
import kotlinx.coroutines.flow.Flow
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The call endpoints of the User service: the call request that gives a call its channel, tokens and
 * time (CallHelper.requestCallData), the other side's user card (CallHelper.fetchCallUser), the
 * call-back scene report (FetchUidCoroutine) and the call-status report (CallStatusReporter).
 * The paths are "call/" and the snake case of the method name, and the field names the snake case
 * of the parameter names, in the style of UserApi.
 */
@ServiceAnnotation(service = ServiceType.User)
interface CallApi {
    /** Asks the server for a call to targetUid; the answer carries the channel, the tokens and the call time. */
    @FormUrlEncoded
    @POST("call/request_call")
    suspend fun requestCall(
        @Field("call_type") callType: Int,
        @Field("target_uid") targetUid: String,
        @Field("is_callee") isCallee: Boolean,
        @Field("caller_uid") callerUid: String,
        @Field("call_tag_id") callTagId: String?,
        @Field("call_scene") callScene: String,
        @Field("random_match") randomMatch: Boolean,
        @Field("call_sign") callSign: Boolean,
        @Field("from_scene") fromScene: String?,
        @Field("live_id") liveId: String?,
        @Field("end_time") endTime: Long,
        @Field("is_free_call") isFreeCall: Boolean,
        @Field("room_tag") roomTag: String?,
        @Field("source_tag") sourceTag: String?,
        @Field("call_rebate") callRebate: Int,
        @Field("sort_field") sortField: String?,
        @Field("real_sort_field") realSortField: String?,
    ): ApiResult<CallData>

    /** The user card of uid, as the call screen shows it. */
    @FormUrlEncoded
    @POST("call/call_user")
    suspend fun fetchCallUser(@Field("type") type: Int, @Field("uid") uid: String): ApiResult<CallUser>

    /** Tells the server that uid took up a call-back command of the given scene. */
    @FormUrlEncoded
    @POST("call/fetch_uid")
    suspend fun fetchUid(@Field("scene") scene: String?, @Field("uid") uid: String): ApiResult<Any>

    /** One report of a call's status (CallStatusReporter logs whether it succeeded). */
    @FormUrlEncoded
    @POST("call/report_call_status")
    suspend fun reportCallStatus(
        @Field("call_id") callId: String?,
        @Field("user_id") userId: String?,
        @Field("token") token: String?,
        @Field("retry_count") retryCount: Int,
        @Field("reason") reason: String?,
    ): ApiResult<Any>

    /** The fake video calls left to the user (ActionTask keeps the count through FakeVideoTimesReporter). */
    @POST("call/bind_body")
    fun bindBody(@Body body: FormBody): Flow<FakeVideoTimes>
}
