/*
 * Exposes one gateway RPC as a cold Flow that emits a single GemBalance envelope. On collection it
 * suspends on a cancellable coroutine and hands the encoded message to gateway.createRecord with a
 * callback. The callback resumes the coroutine with the decoded body plus response headers and
 * timestamps, or passes a NetException built from the failed response to ErrorDispatcher.
 * Cancelling the collector cancels the gateway job. The constructor supplies the endpoint, topic
 * and token, and a default sender used when no address is passed.
 */
package app.profile

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.util3.AppUtils
import V2.ErrorDispatcher
import com.normetra.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

class PublishSource(
    val token: String,
    val endpoint: String,
    val topic: String,
    val sender: Address?
) : ProfileService {

    /**
     * Each collection sends a new request; timeout, options and traceId are passed to the gateway
     * unchanged.
     */
    override fun streamProfiles(
        message: EmptyMessage,
        type: Int,
        address: Address?,
        timeout: Long?,
        options: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<GemBalance>> = flow {
        val envelope = suspendCancellableCoroutine<MessageEnvelope<GemBalance>> { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(
                    AppUtils.unscramble("Vpi"),
                    AppUtils.unscramble("GnClnetehdIqdorfetaoelm:CuysitMar  ") + message
                )
                // Request and response adapters are registered under the token only when debug
                // logging is on.
                AdapterRegistry.register(
                    token,
                    AppUtils.unscramble("VetaafGhdI.llinitrpCoonMCmy"),
                    EmptyMessage.ADAPTER,
                    GemBalance.ADAPTER
                )
            }
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val payload = message.encode()
            // The returned job is kept so that the cancellation handler below can stop the
            // request.
            val job = gateway.createRecord(
                endpoint,
                topic,
                address ?: sender,
                token,
                AppUtils.unscramble("VetaafGhdI.llinitrpCoonMCmy"),
                type,
                payload,
                null,
                timeout,
                options,
                traceId,
                callback@{ response ->
                    val body = response.body
                    if (response.isSuccess()) {
                        // A decode failure resumes the coroutine with that exception and returns,
                        // so resume is not called a second time.
                        val result = body?.let { try { GemBalance.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                        // A missing body gives a default GemBalance rather than an error.
                        val envelope = MessageEnvelope(
                            result ?: GemBalance(),
                            response.headers,
                            response.sentAt,
                            response.receivedAt
                        )
                        cont.resume(envelope)
                        if (Constants2.debugEnabled) {
                            Log2.info(
                                AppUtils.unscramble("Vpi"),
                                AppUtils.unscramble("GnClnestlCfp ha etisMdoyoorre:aInm") + result
                            )
                        }
                    } else {
                        Log2.error(
                            AppUtils.unscramble("Vpi"),
                            AppUtils.unscramble("GnClnestlCfp ha etisMdoyoorre:aInm") + response
                        )
                        // The exception copies the status, content details, headers, body and
                        // receive time from the response and is handed to ErrorDispatcher together
                        // with the continuation.
                        ErrorDispatcher.resumeWithError(
                            NetException(
                                response.statusCode,
                                response.statusMessage,
                                response.contentLength,
                                response.contentType,
                                response.headers,
                                response.body,
                                response.receivedAt
                            ),
                            cont
                        )
                    }
                })
            // Registered after createRecord returns; cancelling the collector logs a warning and
            // cancels the gateway job.
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("Vpi"), AppUtils.unscramble("GnClnandtrmwctyislha ed MIeCeoalfaoc"))
                job.cancel(null)
            }
        }
        // Emits once, so the flow completes after one envelope or ends with the exception the
        // coroutine was resumed with.
        emit(envelope)
    }
}
