package app.nearby

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import app.network3.RemoteServiceFactory
import com.google.gson.annotations.SerializedName
import retrofit2.http.POST

/** A user that the current user follows; live_status 1 while the user is live. */
data class FollowingUser(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("live_status") val live_status: Int = 0,
)

/**
 * The followed users that the nearby list marks as live (NearbyListFragment). The path stands next
 * to user_relation/follow and unfollow.
 */
@ServiceAnnotation(service = ServiceType.User)
interface FollowingApi {
    @POST("user_relation/following")
    suspend fun getFollowing(): ApiResult<List<FollowingUser>>
}

object AppRepository {
    /** The users the current user follows; empty when the request fails. */
    suspend fun getFollowing(): List<FollowingUser> = try {
        val result = RemoteServiceFactory.getService(FollowingApi::class.java, true, true).getFollowing()
        if (result.isSuccess) result.data ?: emptyList() else emptyList()
    } catch (e: Exception) {
        emptyList()
    }
}
