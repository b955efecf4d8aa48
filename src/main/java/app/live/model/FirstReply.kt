package app.live.model

import app.model6.MessageEnvelope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Collects the first reply of an RPC flow as a [Success] of [read] applied to its payload; a failed
 * call, or a flow that ends without a reply, becomes a [Failure].
 */
suspend fun <P, T> Flow<MessageEnvelope<P>>.firstReply(read: (P) -> T): Result2<T> =
    try {
        val envelope = first()
        Success(read(envelope.payload), envelope.receivedAt, envelope.headers)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure(e)
    }
