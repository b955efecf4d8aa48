package app.live.api

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import com.normetra.app.live.lib_commons.model.UserInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The paged user list that UserListViewModel2 loads: one page of the users of the given type (the
 * search page's query), for the signed-in user's type. The field names are the snake case of the
 * parameter names, in the style of UserApi.
 */
@ServiceAnnotation(service = ServiceType.User)
interface UserListApi {
    @FormUrlEncoded
    @POST("user/user_list_page")
    suspend fun fetchUsers(
        @Field("type") type: String?,
        @Field("user_type") userType: String?,
        @Field("page") page: Int,
        @Field("size") size: Int,
    ): ApiResult<List<UserInfo>>
}
