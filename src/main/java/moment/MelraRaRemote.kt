/*
 * Sends a LiveActionRequest through the Gateway RPC client and exposes the reply as a one-item
 * Flow of MelraRaMessage envelopes. Each collection encodes the request, starts one call, and
 * suspends until the callback resumes the coroutine. It then emits the resulting envelope. host,
 * endpoint, authToken and options are fixed per instance, while per-call arguments can override
 * the route and set retry, timeout, options and tag.
 */
package moment

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import V2.ErrorDispatcher
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.text.StringCodec
import com.normetra.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * options is the route used whenever a call passes no userProvidedAddress.
 */
class MelraRaRemote(val host: String, val endpoint: String, val authToken: String, val options: Address) : RecordStreamService {


    /**
     * The flow is cold, so nothing is sent until it is collected, and collecting it twice sends
     * two calls. retryPolicy, lingerOverride, recordOptions and recordTag reach createRecord as
     * reason, timeoutMs, options and traceId.
     */
    override fun streamRecordContents(
        request: LiveActionRequest,
        retryPolicy: Int,
        userProvidedAddress: Address?,
        lingerOverride: Long?,
        recordOptions: RequestOptions?,
        recordTag: String?
    ): Flow<MessageEnvelope<MelraRaMessage>> = flow {
        // Only in debug mode is the request logged and are both adapters registered under host and
        // the call's method name; this registration runs again on every debug call.
        if (Constants2.debugEnabled) {
            Log2.info(
                StringCodec.decode("PeikMc"),
                StringCodec.decode("PeoqectedM tAuirksnie c:") + request)
            AdapterRegistry.register(
                host,
                StringCodec.decode("PektcickMnciAP.eoMi"),
                LiveActionRequest.Companion.ADAPTER,
                MelraRaMessage.Companion.ADAPTER
            )
        }

        val eliteRPCClient = ChatUtils.getJointService(Gateway::class.java)
        // Encoding happens before suspending, so an encoding failure reaches the collector without
        // a call being started.
        val requestBytes = request.encode()

        val resultEnvelope = suspendCancellableCoroutine<MessageEnvelope<MelraRaMessage>> { continuation ->
            val rpcCall = eliteRPCClient.createRecord(
                url = endpoint,
                uid = authToken,
                route = userProvidedAddress ?: options,
                path = host,
                method = StringCodec.decode("PektcickMnciAP.eoMi"),
                reason = retryPolicy,
                body = requestBytes,
                timeoutMs = lingerOverride,
                options = recordOptions,
                traceId = recordTag,
                callback = callback@{ rpcResponse ->
                    if (rpcResponse.isSuccess()) {
                        val responseBytes = rpcResponse.body
                        // A successful response with no body becomes an empty MelraRaMessage, so
                        // collectors never receive a null payload.
                        val result: MelraRaMessage? = if (responseBytes != null) {
                            // A body that fails to decode resumes the coroutine with that
                            // exception and returns from the callback, so the continuation is not
                            // resumed a second time.
                            try { MelraRaMessage.Companion.ADAPTER.decode(responseBytes) } catch (e: Exception) { continuation.resumeWithException(e); return@callback }
                        } else {
                            null
                        }
                        val envelope = MessageEnvelope(
                            payload = result ?: MelraRaMessage(),
                            headers = rpcResponse.headers,
                            sentAt = rpcResponse.sentAt,
                            receivedAt = rpcResponse.receivedAt
                        )
                        // Resume comes before the debug log, so the log line can appear after the
                        // collector already has the envelope.
                        continuation.resume(envelope)
                        if (Constants2.debugEnabled) {
                            Log2.info(
                                StringCodec.decode("PeikMc"),
                                StringCodec.decode("Peosekip ceinst:rAM nco") + result)
                        }
                    } else {
                        Log2.error(
                            StringCodec.decode("PeikMc"),
                            StringCodec.decode("Peosekip ceinst:rAM nco") + rpcResponse)
                        // This branch does not resume the continuation itself; the NetException
                        // with status, content details, headers, body and receive time is passed
                        // to ErrorDispatcher.dispatch along with it.
                        ErrorDispatcher.dispatch(
                            NetException(
                                rpcResponse.statusCode,
                                rpcResponse.statusMessage,
                                rpcResponse.contentLength,
                                rpcResponse.contentType,
                                rpcResponse.headers,
                                rpcResponse.body,
                                rpcResponse.receivedAt
                            ),
                            continuation
                        )
                    }
                }
            )

            // Cancel the underlying call when the waiting coroutine is cancelled
            continuation.invokeOnCancellation {
                Log2.warn(StringCodec.decode("PeikMc"), StringCodec.decode("PeoscicwncicdneAate alM k"))
                rpcCall.cancel()
            }
        }

        // One envelope is emitted per collection; if the continuation was resumed with an
        // exception, it is thrown from the suspension above and nothing is emitted.
        emit(resultEnvelope)
    }

}
