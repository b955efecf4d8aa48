package app.live.api

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import com.normetra.app.live.lib_commons.model.SayHiData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The greeting ("say hi") request that the match wall and the home list send to a user: the source
 * of the greeting (its name, RemoteExtensionValue), the target user and the sender's user type
 * (GreetingHelper.canSendGreeting: 0 for a user who never purchased, else 1). The field names are
 * the snake case of the parameter names.
 */
@ServiceAnnotation(service = ServiceType.User)
interface GreetingApi {
    @FormUrlEncoded
    @POST("user/say_hi")
    suspend fun sayHi(
        @Field("source") source: String,
        @Field("target_uid") targetUid: String?,
        @Field("user_type") userType: Int
    ): ApiResult<SayHiData>
}
