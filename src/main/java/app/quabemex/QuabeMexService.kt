package app.quabemex

import app.model5.Address
import app.model5.RequestOptions
import app.model6.MessageEnvelope
import app.model6.MessageFactory
import com.squareup.wire.Service
import kotlinx.coroutines.flow.Flow

/**
 * The mall info RPC service, answered through the gateway by [InfoRepository].
 */
interface QuabeMexService : Service {
    fun requestQuabeMex(
        request: GetQuabeMexRequest,
        kind: Int,
        targetHost: Address?,
        timeoutMillis: Long?,
        options: RequestOptions?,
        origin: String?
    ): Flow<MessageEnvelope<ExchangeNotice>>

    object QuabeMexServiceFactory : MessageFactory<QuabeMexService> {
        override fun create(s: String, s2: String, s3: String, f: Address): QuabeMexService = InfoRepository(s, s2, s3, f)
    }
}
