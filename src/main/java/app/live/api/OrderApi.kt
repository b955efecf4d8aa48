package app.live.api

import app.api.ServiceAnnotation
import app.api.ServiceType
import kotlinx.coroutines.flow.Flow
import retrofit2.http.POST

/**
 * Tells the Assets service that a pay window was closed without payment (PayStatusActivity,
 * PayResultDialog); the answer carries no data.
 */
@ServiceAnnotation(service = ServiceType.Assets)
interface OrderApi {
    @POST("vip/unpaid_close")
    fun notifyUnpaidClose(): Flow<Void>
}
