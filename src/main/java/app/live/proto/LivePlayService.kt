package app.live.proto

import app.model5.Address
import app.model5.RequestOptions
import app.model6.MessageEnvelope
import app.model6.MessageFactory
import com.squareup.wire.Service
import kotlinx.coroutines.flow.Flow

/**
 * The call rebate RPC service, answered through the gateway by [NetRepository].
 */
interface LivePlayService : Service {
    fun fetchStream(
        request: EmptyMessage4,
        messageType: Int,
        address: Address?,
        timeoutMillis: Long?,
        options: RequestOptions?,
        traceId: String
    ): Flow<MessageEnvelope<CallRebateStatus>>

    fun uploadStream(
        request: InterestRebateQuery,
        messageType: Int,
        address: Address?,
        timeoutMillis: Long?,
        options: RequestOptions?,
        traceId: String
    ): Flow<MessageEnvelope<CallRebateStatus2>>

    object LivePlayServiceFactory : MessageFactory<LivePlayService> {
        override fun create(s: String, s2: String, s3: String, f: Address): LivePlayService = NetRepository(s, s2, s3, f)
    }
}
