package risk.keyword

import app.model5.Address
import app.model5.RequestOptions
import app.model6.MessageEnvelope
import app.model6.MessageFactory
import com.squareup.wire.Service
import kotlinx.coroutines.flow.Flow

/**
 * The keyword risk RPC service, answered through the gateway by [KeywordFlowRepository].
 */
interface KeywordService : Service {
    fun queryKeyword(
        request: KeywordQuery,
        streamIntervalMs: Int,
        address: Address?,
        timeoutMs: Long?,
        requestOptions: RequestOptions?,
        sessionId: String?
    ): Flow<MessageEnvelope<KeywordOptions>>

    object KeywordServiceFactory : MessageFactory<KeywordService> {
        override fun create(s: String, s2: String, s3: String, f: Address): KeywordService = KeywordFlowRepository(s, s2, s3, f)
    }
}
