package app.live.api

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import com.normetra.app.live.lib_commons.model.RecaptchaModel
import com.normetra.app.live.lib_commons.model.UploadAvatarModel
import com.normetra.app.live.lib_commons.model.UserData
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The account calls of the User service: the logins, account binding, the token refresh, the
 * recaptcha key, the server time and the profile posts. RemoteServiceFactory builds it with
 * Retrofit, against the base URL of app.api.ServiceType; each call suspends and answers the
 * server's ApiResult. token/refresh_token is UserApi2's path too.
 */
@ServiceAnnotation(service = ServiceType.User)
interface ApiService {
    @FormUrlEncoded
    @POST("user/login_by_account")
    suspend fun loginByAccount(
        @Field("account") account: String?,
        @Field("server_url") serverUrl: String
    ): ApiResult<UserData>

    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(@FieldMap params: Map<String, String>): ApiResult<UserData>

    /** The SMS code request of the phone login (app.login2.LoginRequest). */
    @FormUrlEncoded
    @POST("user/send_sms_code")
    suspend fun login(
        @Field("country_code") countryCode: String?,
        @Field("phone") phone: String?,
        @Field("password") password: String?,
        @Field("device_id") deviceId: String?,
        @Field("token") token: String?
    ): ApiResult<Any>

    @FormUrlEncoded
    @POST("user/login_by_third_party")
    suspend fun loginByThirdParty(
        @Field("account") account: String,
        @Field("open_id") openId: String,
        @Field("platform") platform: String,
        @Field("extra") extra: String
    ): ApiResult<UserData>

    @FormUrlEncoded
    @POST("user/third_login")
    suspend fun thirdLogin(@FieldMap params: Map<String, String>): ApiResult<UserData>

    @FormUrlEncoded
    @POST("user/bind_account")
    suspend fun bindAccount(
        @Field("account") account: String,
        @Field("app_id") appId: String,
        @Field("uuid") uuid: String,
        @Field("extra") extra: String
    ): ApiResult<Any>

    @POST("user/recaptcha")
    suspend fun requestRecaptcha(@Body body: FormBody): ApiResult<RecaptchaModel>

    @FormUrlEncoded
    @POST("token/refresh_token")
    suspend fun refreshToken(
        @Field("token") token: String,
        @Field("uid") userId: String?
    ): ApiResult<Any>

    @FormUrlEncoded
    @POST("user/server_time")
    suspend fun fetchServerTime(@Field("time") seconds: Long): ApiResult<Any>

    @POST("user/user_data")
    suspend fun fetchUserData(@Body body: FormBody): ApiResult<UserData>

    @POST("user/update_info")
    suspend fun postForm(@Body body: FormBody): ApiResult<UserData>

    /**
     * The avatar upload of app.live.upload.AvatarUploader: the picture as base64 text
     * (ChatUploadViewModel.encodeMedia).
     */
    @FormUrlEncoded
    @POST("user/upload_avatar")
    suspend fun uploadAvatar(
        @Field("token") token: String?,
        @Field("image") image: String,
        @Field("scene") scene: String,
    ): ApiResult<UploadAvatarModel>

    /** The phone binding form of BindAccountActivity (UserInfoViewModel). */
    @POST("user/bind_phone")
    suspend fun bindPhone(@Body body: FormBody): ApiResult<Any>
}
