package app.live.proto

import app.model5.Address
import app.model5.RequestOptions
import app.model6.MessageEnvelope
import app.model6.MessageFactory
import com.squareup.wire.Service
import kotlinx.coroutines.flow.Flow

/**
 * The live call state RPC service, answered through the gateway by [FetchGateway].
 */
interface LiveStateService : Service {
    fun fetchBatch(request: EmptyMessage3, priority: Int, host: Address?, requestId: Long?, options: RequestOptions?, traceId: String?): Flow<MessageEnvelope<OutboundCallResult>>

    fun fetchDetail(request: AnchorLink, priority: Int, host: Address?, requestId: Long?, options: RequestOptions?, traceId: String?): Flow<MessageEnvelope<ProfitMsgInfo>>

    fun fetchSummary(request: MatchIdMessage, priority: Int, host: Address?, requestId: Long?, options: RequestOptions?, traceId: String?): Flow<MessageEnvelope<UserProfileCard>>

    fun fetchOwned(request: MatchCancelMessage, priority: Int, host: Address?, requestId: Long?, options: RequestOptions?, traceId: String?): Flow<MessageEnvelope<EmptyReport>>

    object LiveStateServiceFactory : MessageFactory<LiveStateService> {
        override fun create(s: String, s2: String, s3: String, f: Address): LiveStateService = FetchGateway(s, s2, s3, f)
    }
}
