package app.call

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import com.normetra.app.live.lib_commons.model.chat.VideoChatContent
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The random-match round of the User service (StartCallCoroutine).
 */
@ServiceAnnotation(service = ServiceType.User)
interface RandomChatApi {
    @FormUrlEncoded
    @POST("chat/random_match_content")
    suspend fun getRandomChatContent(@Field("mode") mode: String): ApiResult<VideoChatContent>
}
