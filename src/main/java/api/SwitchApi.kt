package api

import app.api.ServiceAnnotation
import app.api.ServiceType
import app.network3.ApiResult
import app.network3.RemoteServiceFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import setting.SwitchState

/**
 * The user's switches (VoiceChatPanel's call switch, type 1): update turns switch [type] on or off,
 * and the answer is the switch's state now. The field names are the parameters' names, as
 * ApiProvider's request sends its own.
 */
@ServiceAnnotation(service = ServiceType.Content)
interface SwitchApi {
    @FormUrlEncoded
    @POST("user/switch_update")
    suspend fun update(@Field("type") type: Int, @Field("enable") enable: Boolean): ApiResult<SwitchState>
}

/** The switch service, served as ApiProvider itself is. */
fun ApiProvider.switchApi(): SwitchApi = RemoteServiceFactory.getService(SwitchApi::class.java, true, true)
