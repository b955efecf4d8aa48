package app.coupon2

import app.model5.Address
import app.model5.RequestOptions
import app.model6.MessageEnvelope
import app.model6.MessageFactory
import com.squareup.wire.Service
import kotlinx.coroutines.flow.Flow

/**
 * The coupon RPC service, answered through the gateway by [PublishClient].
 */
interface CouponService : Service {
    fun streamRecords(
        request: EmptyMessage,
        kind: Int,
        target: Address?,
        cursor: Long?,
        options: RequestOptions?,
        requestId: String?
    ): Flow<MessageEnvelope<CouponDetailList2>>

    fun fetchCoupons(
        request: EmptyResponse,
        kind: Int,
        target: Address?,
        cursor: Long?,
        options: RequestOptions?,
        requestId: String?
    ): Flow<MessageEnvelope<CouponDetailSummary>>

    fun streamUpdates(
        request: EmptyRequest,
        kind: Int,
        target: Address?,
        cursor: Long?,
        options: RequestOptions?,
        requestId: String?
    ): Flow<MessageEnvelope<CouponDetailList>>

    object CouponServiceFactory : MessageFactory<CouponService> {
        override fun create(s: String, s2: String, s3: String, f: Address): CouponService = PublishClient(s, s2, s3, f)
    }
}
