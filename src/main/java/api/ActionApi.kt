package api

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The two requests that DialogRequestHelper sends for a message and its tag: sendAction
 * (submitAndNotify) and sendRequest (submitAndTrack). The field names are the snake case of the
 * parameter names.
 */
@ServiceAnnotation(service = ServiceType.User)
interface ActionApi {
    @FormUrlEncoded
    @POST("message/action")
    suspend fun sendAction(@Field("message_id") messageId: String, @Field("tag") tag: String): ApiResult<Any>

    @FormUrlEncoded
    @POST("message/request")
    suspend fun sendRequest(@Field("message_id") messageId: String, @Field("tag") tag: String): ApiResult<Any>
}
