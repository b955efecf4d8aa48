package app.call

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import retrofit2.http.POST

/**
 * The call-chat prompts of the User service (GuideViewModel).
 */
@ServiceAnnotation(service = ServiceType.User)
interface GuideApi {
    @POST("guide/calling_prompts")
    suspend fun getCallingPrompts(): ApiResult<CallingPrompts>
}
