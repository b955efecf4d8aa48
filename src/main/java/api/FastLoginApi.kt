package api

import app.api.ServiceAnnotation
import app.api.ServiceType
import com.normetra.app.live.lib_commons.model.FastLoginUserData
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The account switch's fast login (app.ui3.FastLoginCoroutine): signs in as one of the accounts
 * stored on this device with its saved access token, answered as a Flow for the request's state
 * holder. The path is LoginApi.fastLogin's, and the field names are the snake case of the
 * parameters.
 */
@ServiceAnnotation(service = ServiceType.User)
interface FastLoginApi {
    @FormUrlEncoded
    @POST("user/fast_login")
    fun fastLogin(@Field("token") token: String?, @Field("uid") uid: String?): Flow<FastLoginUserData>
}
