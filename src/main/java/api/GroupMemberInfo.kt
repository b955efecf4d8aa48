package api

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The push token upload (app.core2.PushManager.registerToken): hands this device's Firebase
 * messaging token to the user service.
 */
@ServiceAnnotation(service = ServiceType.User)
interface GroupMemberInfo {
    @FormUrlEncoded
    @POST("user/push_token")
    suspend fun fetchInfo(@Field("token") token: String): ApiResult<Any?>
}
