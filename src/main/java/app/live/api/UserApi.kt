package app.live.api

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import com.normetra.app.live.lib_commons.model.GreetingData
import com.normetra.app.live.lib_commons.model.RefreshInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.video.RecoVideoEntity
import java.util.ArrayList
import java.util.LinkedList
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The user lists of the User service: the feed loaders' pages (LiveUserViewModel's tasks,
 * UserListViewModel), the friends, follow and recommended-video lists, user lookups by id and the
 * daily greeting. The paths are "user/" and the snake case of the method name, and the field names
 * the snake case of the parameter names, in the style of UserApi2.
 */
@ServiceAnnotation(service = ServiceType.User)
interface UserApi {
    @FormUrlEncoded
    @POST("user/refresh_users")
    suspend fun fetchRefreshUsers(@Field("page") page: Int, @Field("req_id") reqId: Long): ApiResult<RefreshInfo<UserInfo>>

    @FormUrlEncoded
    @POST("user/refresh_list")
    suspend fun fetchRefreshList(@Field("req_id") reqId: Long): ApiResult<RefreshInfo<UserInfo>>

    @FormUrlEncoded
    @POST("user/user_list")
    suspend fun fetchUserList(
        @Field("source_type") sourceType: Int,
        @Field("query") query: String?,
        @Field("filter") filter: String?,
        @Field("filter1") filter1: String?,
    ): ApiResult<RefreshInfo<UserInfo>>

    /** The next page of the feed (RefreshTask: LiveUserViewModel.loadMorePage). */
    @FormUrlEncoded
    @POST("user/more_users")
    suspend fun fetchUsers(@Field("page") page: Int, @Field("req_id") reqId: Long): ApiResult<RefreshInfo<UserInfo>>

    /** A room's user list (UserListLoader). */
    @FormUrlEncoded
    @POST("user/room_users")
    suspend fun fetchUsers(
        @Field("page") page: Int,
        @Field("size") size: Int,
        @Field("tupu") tupu: String,
        @Field("myself") myself: String,
        @Field("myfriends") myfriends: String,
        @Field("iswhite") iswhite: String,
        @Field("room_id") roomId: String?,
        @Field("anchor_id") anchorId: String?,
        @Field("req_id") reqId: Long,
    ): ApiResult<RefreshInfo<UserInfo>>

    /** One tab of the user wall (UserListViewModel.loadUserList). */
    @FormUrlEncoded
    @POST("user/users")
    suspend fun fetchUsers(
        @Field("page") page: Int,
        @Field("size") size: Int,
        @Field("tupu") tupu: String,
        @Field("myself") myself: String,
        @Field("myfriends") myfriends: String,
        @Field("iswhite") iswhite: String,
        @Field("req_id") reqId: Long,
    ): ApiResult<List<UserInfo>>

    /** The users of the given ids, with the listed fields (AnchorInfoLoader). */
    @FormUrlEncoded
    @POST("user/users_info")
    suspend fun fetchUsers(@Field("uids") userId: String, @Field("fields") fields: String): ApiResult<ArrayList<UserInfo>>

    @FormUrlEncoded
    @POST("user/live_wall_users")
    suspend fun fetchLiveWallUsers(
        @Field("page") page: Int,
        @Field("size") size: Int,
        @Field("tupu") tupu: String,
        @Field("myself") myself: String,
        @Field("myfriends") myfriends: String,
        @Field("iswhite") iswhite: String,
        @Field("req_id") reqId: Long,
    ): ApiResult<List<UserInfo>>

    @FormUrlEncoded
    @POST("user/filtered_users")
    suspend fun fetchFilteredUsers(
        @Field("page") page: Int,
        @Field("size") size: Int,
        @Field("keyword") keyword: String,
        @Field("myself") myself: String,
        @Field("myfriends") myfriends: String,
        @Field("iswhite") iswhite: String,
        @Field("gender") gender: Int,
        @Field("region") region: String,
        @Field("age_range") ageRange: String,
        @Field("language") language: String,
        @Field("req_id") reqId: Long,
    ): ApiResult<List<UserInfo>>

    @POST("user/friends")
    suspend fun fetchFriends(): ApiResult<LinkedList<UserInfo>>

    @FormUrlEncoded
    @POST("user/follow_list")
    suspend fun getFollowList(@Field("page") page: Int): ApiResult<ArrayList<RecoVideoEntity>>

    @FormUrlEncoded
    @POST("user/reco_videos")
    suspend fun fetchRecoVideos(@Field("page") page: Int): ApiResult<List<RecoVideoEntity>>

    @FormUrlEncoded
    @POST("user/greeting")
    suspend fun getGreeting(@Field("gender") gender: String): ApiResult<GreetingData>

    @FormUrlEncoded
    @POST("user/alt_greeting")
    suspend fun getAltGreeting(@Field("gender") gender: String): ApiResult<GreetingData>
}
