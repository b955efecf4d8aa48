package app.torraren.reward

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import app.network3.RemoteServiceFactory
import app.util3.Logger2
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The anchor's live dashboard: StatsReporter hands it each anchor event that counts for the day
 * (its key, tag and name, and the milliseconds since the event before it), and this sends it to
 * the server. The path is "anchor/" and the snake case of the method name, the field names are the
 * snake case of the parameter names, in the style of CallApi.
 */
object AnchorDashboardHelper {

    @ServiceAnnotation(service = ServiceType.User)
    interface DashboardApi {
        @FormUrlEncoded
        @POST("anchor/live_dashboard")
        suspend fun liveDashboard(
            @Field("key") key: String,
            @Field("tag") tag: String,
            @Field("name") name: String,
            @Field("duration") duration: Long,
        ): ApiResult<Any>
    }

    /** Sends one dashboard event. StatsReporter does not wait for it, so a failure is only logged. */
    suspend fun requestLiveDashboard(key: String, tag: String, name: String, durationMillis: Long) {
        try {
            RemoteServiceFactory.getService(DashboardApi::class.java, true, true)
                .liveDashboard(key, tag, name, durationMillis)
        } catch (e: Exception) {
            Logger2.e("AnchorDashboardHelper", "live dashboard report failed: $e")
        }
    }
}
