package app.live.api

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import com.normetra.app.live.lib_commons.model.BindGoogleAccountResult
import com.normetra.app.live.lib_commons.model.FastLoginUserData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The fast login of the User service (FastLoginCoroutine): the saved login token and the server
 * the app talks to; the server answers the user and whether the account is new.
 */
@ServiceAnnotation(service = ServiceType.User)
interface LoginApi {
    @FormUrlEncoded
    @POST("user/fast_login")
    suspend fun fastLogin(
        @Field("token") token: String?,
        @Field("server_url") serverUrl: String?
    ): ApiResult<FastLoginUserData>

    /**
     * The Google account binding of the signed-in user (GoogleBindCoroutine): the account's open
     * and union ids, name and picture; the server answers the access token.
     */
    @FormUrlEncoded
    @POST("user/bind_google")
    suspend fun bindGoogle(
        @Field("open_id") openId: String?,
        @Field("union_id") unionId: String?,
        @Field("nickname") nickname: String?,
        @Field("pic_url") picUrl: String?
    ): ApiResult<BindGoogleAccountResult>
}
