package app.gift2

import app.model5.Address
import app.model5.RequestOptions
import app.model6.MessageEnvelope
import app.model6.MessageFactory
import com.squareup.wire.Service
import kotlinx.coroutines.flow.Flow

/**
 * The gift RPC service, answered through the gateway by [MessagePublisher].
 */
interface ContactRequest : Service {
    fun publish(
        message: GiftSpecieSceneMessage,
        type: Int,
        target: Address?,
        timeout: Long?,
        options: RequestOptions?,
        extra: String?
    ): Flow<MessageEnvelope<ExtraGiftSpecieMessage>>

    /**
     * Builds the gateway client: the first value is the service's inner name, then the HTTP and
     * WebSocket endpoints, then the default target.
     */
    object GiftServiceFactory : MessageFactory<ContactRequest> {
        override fun create(s: String, s2: String, s3: String, f: Address): ContactRequest = MessagePublisher(s, s2, s3, f)
    }
}
