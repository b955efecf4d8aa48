package app.api

import app.gift.UserInventoryInfo
import app.live.model.Failure
import app.live.model.Result2
import app.live.model.Success
import app.network3.RemoteServiceFactory
import kotlinx.coroutines.CancellationException
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The live wall's promotion (PromoteViewModel): the gifts and decorations that the user's current
 * activity level gives, for the room type (0 live, 2 party) and the client tab that the wall shows.
 */
object ServiceHolder {
    interface PromoteService {
        // The field names are the snake case of the values' names; the answer's keys are
        // UserInventoryInfo's field names.
        @FormUrlEncoded
        @POST("activity/promote_info")
        suspend fun fetchPromoteActivity(@Field("room_type") roomType: Int, @Field("tab_type") tabType: Int): ApiResult<UserInventoryInfo>
    }

    class PromoteApi(private val service: PromoteService) {
        /** The promotion as a Result2: a failed call or answer comes back as a Failure. */
        suspend fun fetchPromoteActivity(roomType: Int, tabType: Int): Result2<UserInventoryInfo> =
            try {
                val result = service.fetchPromoteActivity(roomType, tabType)
                if (result.isSuccess) {
                    Success(result.data, System.currentTimeMillis(), emptyMap())
                } else {
                    Failure(IllegalStateException(result.msg))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Failure(e)
            }
    }

    @JvmField
    val serviceLazy: Lazy<PromoteApi> = lazy {
        PromoteApi(RemoteServiceFactory.getService(PromoteService::class.java, true, true))
    }
}
