package app.relation

import V2.ErrorDispatcher
import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.util3.AppUtils
import com.normetra.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sends unary requests through the [Gateway] and exposes each response as a
 * flow that emits a single [MessageEnvelope].
 *
 * When debugging is enabled, requests and responses are logged and their
 * adapters are registered for the service.
 */
class PublishFlows(
    private val clientId: String,
    private val host: String,
    private val path: String,
    private val defaultSource: Address,
) {

    /**
     * Sends a [TokenRequest] and emits an envelope containing an [EmptyMessage2].
     *
     * @param message The message token to be sent.
     * @param priority The priority of the request.
     * @param address The destination address.
     * @param messageExpiry The expiry time for the request.
     */
    fun publish(
        message: TokenRequest,
        priority: Int,
        address: Address?,
        messageExpiry: Long?,
        requestOptions: RequestOptions?,
        messageId: String
    ): Flow<MessageEnvelope<EmptyMessage2>> = flow {
        // Wraps the callback-based gateway call in a suspension, so the flow sends one request per
        // collection, emits exactly one envelope and then completes.
        suspendCancellableCoroutine<MessageEnvelope<EmptyMessage2>> { continuation ->
            // Debugging instrumentation to capture the request and response
            // wire details
            if (Constants2.debugEnabled) {
                // Request logging and adapter registration happen only when debugging is on; with
                // it off, no extra work is done before the send.
                Log2.info(
                    AppUtils.unscramble("Rialtneo"),
                    AppUtils.unscramble("Rtna e:cdiqdUerentseo Rtljueeinb") +
                            message
                )

                // Register the adapters for the request and response
                AdapterRegistry.register(clientId, AppUtils.unscramble("RieUdtl.tRooceejnanieniRnbatl"), TokenRequest.ADAPTER, EmptyMessage2.ADAPTER)
            }

            // Send the request to the gateway
            val call: Job = ChatUtils.getJointService(Gateway::class.java)
                .createRecord(
                    url = host,
                    uid = path,
                    route = address ?: defaultSource,
                    path = clientId,
                    method = AppUtils.unscramble("RieUdtl.tRooceejnanieniRnbatl"),
                    reason = priority,
                    body = message.encode(),
                    timeoutMs = messageExpiry,
                    options = requestOptions,
                    traceId = messageId,
                ) { response ->
                    // Handle the response
                    if (response.isSuccess()) {
                        // A success with no body decodes to a default EmptyMessage2, so a
                        // successful response always produces an envelope.
                        val resp = response.body
                            ?.let { EmptyMessage2.ADAPTER.decode(it) }
                        // The `resume` function is used to return the flow value.
                        continuation.resume(
                            MessageEnvelope(
                                message = resp ?: EmptyMessage2(),
                                headers = response.headers,
                                sentAt = response.sentAt,
                                receivedAt = response.receivedAt,
                            )
                        )
                        // This runs after the continuation has been resumed, so the log line can
                        // appear after the collector has already received the envelope.
                        if (Constants2.debugEnabled) {
                            Log2.info(
                                AppUtils.unscramble("Rialtneo"),
                                AppUtils.unscramble("Rtna o URopebtsjdr:enneieniscle")
                                        + resp
                            )
                        }
                    } else {
                        // Failures are logged whether or not debugging is enabled.
                        Log2.error(
                            AppUtils.unscramble("Rialtneo"),
                            AppUtils.unscramble("Rtna o URopebtsjdr:enneieniscle") + response
                        )
                        // The continuation goes to ErrorDispatcher together with a NetException
                        // that carries the status, headers, body and receive time, so the caller
                        // has the full failed response.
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
                            continuation
                        )
                    }
                }

            // Cancel the call, when the continuation is cancelled
            continuation.invokeOnCancellation { ex ->
                Log2.warn(
                    AppUtils.unscramble("Rialtneo"),
                    AppUtils.unscramble("Rtna cleitacjdoaeRwebscidnnenUl e")
                )
                // Cancelling the collector cancels the continuation, which cancels the gateway
                // Job. If cancellation came before this handler was registered, the handler runs
                // at once, so the call is still stopped.
                call.cancel()
            }
        }.let { emit(it) }
    }

    /**
     * Sends an [IntimacySceneInfo] request and emits an envelope containing the
     * [IntimacyResponse].
     *
     * @param message The intimacy request message.
     * @param priority The priority of the request.
     * @param address The destination address.
     * @param messageExpiry The expiry time for the request.
     */
    fun status(
        message: IntimacySceneInfo,
        priority: Int,
        address: Address?,
        messageExpiry: Long?,
        requestOptions: RequestOptions?,
        messageId: String
    ): Flow<MessageEnvelope<IntimacyResponse>> = flow {
        // Same single-shot bridge as publish; each collection sends its own request.
        suspendCancellableCoroutine<MessageEnvelope<IntimacyResponse>> { continuation ->
            // Debugging instrumentation to capture the request and response
            // wire details
            if (Constants2.debugEnabled) {
                // Only in debug mode; the adapters registered below use the same service name as
                // the request.
                Log2.info(
                    AppUtils.unscramble("Rialtneo"),
                    AppUtils.unscramble("LncqesmedI ttuirtsyae i:") +
                            message
                )

                // Register the adapters for the request and response
                AdapterRegistry.register(clientId, AppUtils.unscramble("RiityotatIeLcsamil.nn"), IntimacySceneInfo.ADAPTER, IntimacyResponse.ADAPTER)
            }

            // A null address falls back to defaultSource. The service string must match the one
            // registered with AdapterRegistry above for the debug adapters to apply.
            val call: Job = ChatUtils.getJointService(Gateway::class.java)
                .createRecord(
                    url = host,
                    uid = path,
                    route = address ?: defaultSource,
                    path = clientId,
                    method = AppUtils.unscramble("RiityotatIeLcsamil.nn"),
                    reason = priority,
                    body = message.encode(),
                    timeoutMs = messageExpiry,
                    options = requestOptions,
                    traceId = messageId,
                ) { response ->
                    // Handle the response
                    if (response.isSuccess()) {
                        // A missing body yields a default IntimacyResponse rather than a failure.
                        val resp = response.body
                            ?.let { IntimacyResponse.ADAPTER.decode(it) }
                        // The `resume` function is used to return the flow value.
                        continuation.resume(
                            MessageEnvelope(
                                message = resp ?: IntimacyResponse(),
                                headers = response.headers,
                                sentAt = response.sentAt,
                                receivedAt = response.receivedAt,
                            )
                        )
                        // Runs after resume, so its output may follow the collector's handling of
                        // the envelope.
                        if (Constants2.debugEnabled) {
                            Log2.info(
                                AppUtils.unscramble("Rialtneo"),
                                AppUtils.unscramble("Lncsetap ieiysm:rtI nso")
                                        + resp
                            )
                        }
                    } else {
                        // Logged unconditionally, unlike the debug request and response logs.
                        Log2.error(
                            AppUtils.unscramble("Rialtneo"),
                            AppUtils.unscramble("Lncsetap ieiysm:rtI nso") + response
                        )
                        // The failure reaches the caller through ErrorDispatcher with the response
                        // details packed into a NetException.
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
                            continuation
                        )
                    }
                }

            // Cancel the call, when the continuation is cancelled
            continuation.invokeOnCancellation {
                // Cancelling the flow's collector lands here, and the gateway call is cancelled
                // too.
                Log2.warn(
                    AppUtils.unscramble("Rialtneo"),
                    AppUtils.unscramble("Lncsciiwnsacdyetame alI t")
                )
                // Stops the in-flight gateway Job so no response is delivered to a cancelled
                // continuation.
                call.cancel()
            }
        }.let { emit(it) }
    }

    /**
     * Sends a [TokenMessage] and emits an envelope containing an [EmptyMessage].
     *
     * @param message The token batch message to be sent.
     * @param priority The priority of the request.
     * @param address The destination address.
     * @param messageExpiry The expiry time for the request.
     */
    fun batch(
        message: TokenMessage,
        priority: Int,
        address: Address?,
        messageExpiry: Long?,
        requestOptions: RequestOptions?,
        messageId: String
    ): Flow<MessageEnvelope<EmptyMessage>> = flow {
        // One request per collection; the flow emits a single envelope and completes.
        suspendCancellableCoroutine<MessageEnvelope<EmptyMessage>> { continuation ->
            // Debugging instrumentation to capture the request and response
            // wire details
            if (Constants2.debugEnabled) {
                // Debug-only logging; the service name registered below is the same one passed as
                // service to the gateway.
                Log2.info(
                    AppUtils.unscramble("Rialtneo"),
                    AppUtils.unscramble("RtRieteiareee dBosnqjncetlu d:") +
                            message
                )

                // Register the adapters for the request and response
                AdapterRegistry.register(clientId, AppUtils.unscramble("RieBeotjntaeReRloild.nintac"), TokenMessage.ADAPTER, EmptyMessage.ADAPTER)
            }


            // Send the request to the gateway
            val call: Job = ChatUtils.getJointService(Gateway::class.java)
                .createRecord(
                    url = host,
                    uid = path,
                    route = address ?: defaultSource,
                    path = clientId,
                    method = AppUtils.unscramble("RieBeotjntaeReRloild.nintac"),
                    reason = priority,
                    body = message.encode(),
                    timeoutMs = messageExpiry,
                    options = requestOptions,
                    traceId = messageId,
                ) { response ->
                    // Handle the response
                    if (response.isSuccess()) {
                        // A null body becomes a default EmptyMessage, so success never produces a
                        // null message.
                        val resp = response.body
                            ?.let { EmptyMessage.ADAPTER.decode(it) }
                        // The `resume` function is used to return the flow value.
                        continuation.resume(
                            MessageEnvelope(
                                message = resp ?: EmptyMessage(),
                                headers = response.headers,
                                sentAt = response.sentAt,
                                receivedAt = response.receivedAt,
                            )
                        )
                        // Logged after resuming, so ordering relative to the collector is not
                        // guaranteed.
                        if (Constants2.debugEnabled) {
                            Log2.info(
                                AppUtils.unscramble("Rialtneo"),
                                AppUtils.unscramble("RtRiesjnts:Bapeereoel  dinnco")
                                        + resp
                            )
                        }
                    } else {
                        // Error responses are always logged, regardless of the debug flag.
                        Log2.error(
                            AppUtils.unscramble("Rialtneo"),
                            AppUtils.unscramble("RtRiesjnts:Bapeereoel  dinnco") + response
                        )
                        // The continuation goes to ErrorDispatcher with a NetException built from
                        // the failed response.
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
                            continuation
                        )
                    }
                }

            // Cancel the call, when the continuation is cancelled
            continuation.invokeOnCancellation { ex ->
                Log2.warn(
                    AppUtils.unscramble("Rialtneo"),
                    AppUtils.unscramble("RtRiandBl aenocjeseaci dlwnecte")
                )
                // Cancelling the collector cancels this Job. This also happens when cancellation
                // came before registration, because the handler then runs immediately.
                call.cancel()
            }
        }.let { emit(it) }
    }
}
