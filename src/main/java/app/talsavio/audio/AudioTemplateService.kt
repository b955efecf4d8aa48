package app.talsavio.audio

import app.model5.Address
import app.model5.RequestOptions
import app.model6.MessageEnvelope
import app.model6.MessageFactory
import com.squareup.wire.Service
import kotlinx.coroutines.flow.Flow

/**
 * The audio template RPC service, answered through the gateway by [FlowPublisher].
 */
interface AudioTemplateService : Service {
    fun receive(
        request: AudioTemplateBatch,
        timeoutMs: Int,
        target: Address?,
        timeoutTicket: Long?,
        opts: RequestOptions?,
        authToken: String?
    ): Flow<MessageEnvelope<EmptyMessage>>

    fun send(
        request: PublishRequest,
        timeoutMs: Int,
        target: Address?,
        timeoutTicket: Long?,
        opts: RequestOptions?,
        authToken: String?
    ): Flow<MessageEnvelope<AudioTemplates>>

    object AudioTemplateServiceFactory : MessageFactory<AudioTemplateService> {
        override fun create(s: String, s2: String, s3: String, f: Address): AudioTemplateService = FlowPublisher(s, s2, s3, f)
    }
}
