package app.photowall.proto

import app.model5.Address
import app.model5.RequestOptions
import app.model6.MessageEnvelope
import app.model6.MessageFactory
import com.squareup.wire.Service
import kotlinx.coroutines.flow.Flow

/**
 * The photo wall's RPC service: one paged request, answered through the gateway by [StreamClient].
 */
interface PhotoWallRequest : Service {
    fun streamResponses(
        request: PageRequest,
        method: Int,
        serviceMethod: Address?,
        retryCount: Long?,
        options: RequestOptions,
        user: String,
    ): Flow<MessageEnvelope<UserAvatarPage>>

    /**
     * Builds the gateway client for the given service name and endpoints.
     */
    object PhotoWallServiceFactory : MessageFactory<PhotoWallRequest> {
        override fun create(s: String, s2: String, s3: String, f: Address): PhotoWallRequest = StreamClient(s, s2, s3, f)
    }
}
