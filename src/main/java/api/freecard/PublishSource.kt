package api.freecard

import app.model5.Address
import app.model5.RequestOptions
import app.model6.MessageEnvelope
import app.model6.MessageFactory
import com.squareup.wire.Service
import kotlinx.coroutines.flow.Flow

/**
 * The free card publish RPC service, answered through the gateway by [NetPublisher].
 */
interface PublishSource : Service {
    fun publishVideo(
        message: EmptyMessage,
        priority: Int,
        route: Address?,
        timeoutMs: Long?,
        options: RequestOptions?,
        requestId: String,
    ): Flow<MessageEnvelope<FreeCardList>>

    fun publishStatus(
        message: RobotOperator,
        priority: Int,
        route: Address?,
        timeoutMs: Long?,
        options: RequestOptions?,
        requestId: String,
    ): Flow<MessageEnvelope<EmptyResponse>>

    object PublishSourceFactory : MessageFactory<PublishSource> {
        override fun create(s: String, s2: String, s3: String, f: Address): PublishSource = NetPublisher(s, s2, s3, f)
    }
}
