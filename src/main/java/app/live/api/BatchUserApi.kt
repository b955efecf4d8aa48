package app.live.api

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The claim of the rewards that reward popups (RankPopup) offer the user: the popups' ids, joined by
 * commas, in one request (BatchFetcher, RewardRepository). The field name is the snake case of the
 * parameter name.
 */
@ServiceAnnotation(service = ServiceType.User)
interface BatchUserApi {
    @FormUrlEncoded
    @POST("user/receive_pop_reward")
    suspend fun fetchBatch(@Field("pop_ids") popIds: String): ApiResult<Void>
}
