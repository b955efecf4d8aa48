package app.live.upload

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import com.normetra.app.live.lib_commons.model.MatchBaseInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The match screen's requests of the User service (MatchUsersViewModel.loadBaseInfo and
 * loadUserInfoList).
 */
@ServiceAnnotation(service = ServiceType.User)
interface MatchApi {
    @POST("match/base_info")
    suspend fun getMatchBaseInfo(): ApiResult<MatchBaseInfo>

    @FormUrlEncoded
    @POST("match/users")
    suspend fun getMatchUsers(@Field("page") page: Int): ApiResult<List<UserInfo>>
}
