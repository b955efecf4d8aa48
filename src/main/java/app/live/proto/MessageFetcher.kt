/*
 * Performs one remote call through the gateway service and exposes its result as a cold Flow. Each
 * collection encodes the room info and passes it with the account, client and session values to
 * the gateway. It then suspends until the gateway callback resumes the coroutine. A successful
 * body is decoded into a message wrapped in an envelope with the response headers and timestamps.
 * A failed response is turned into a NetException that is handed to ErrorDispatcher together with
 * the continuation. Cancelling the collector cancels the gateway job.
 */
package app.live.proto

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import V2.ErrorDispatcher
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model5.RpcResponse
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.util3.AppUtils
import com.normetra.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The constructor values are reused for every call: sessionToken and the ids go to the gateway,
 * and retryPolicy serves as the fallback address.
 */
class MessageFetcher(
    val sessionToken: String,
    val accountId: String,
    val clientId: String,
    val retryPolicy: Address
) : EventService {
    /**
     * Each collection issues a new request and emits at most one envelope. A decode failure or a
     * dispatched error surfaces as an exception in the collector instead.
     */
    override fun watchEvent(
        info: LiveChatroomInfo,
        count: Int,
        address: Address?,
        sinceId: Long?,
        options: RequestOptions?,
        requestId: String?
    ): Flow<MessageEnvelope<MessageIdMessage>> = flow {
        // Bridges the callback-based gateway call into the flow by suspending until the callback
        // or cancellation completes the continuation.
        val envelope = suspendCancellableCoroutine<MessageEnvelope<MessageIdMessage>> { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(
                    AppUtils.decodeString("ReesogaoMsm"),
                    AppUtils.decodeString("Sos e:RseedaueesornqM dmetg") + info
                )
                // Adapter registration happens only when debug is enabled, together with the
                // request log.
                AdapterRegistry.register(
                    sessionToken,
                    AppUtils.decodeString("ReedMgM.osmSmogesRooaeasnse"),
                    LiveChatroomInfo.ADAPTER,
                    MessageIdMessage.ADAPTER
                )
            }
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val bytes = info.encode()
            // A null address falls back to retryPolicy. The sinceId argument is passed as the
            // timeoutMs parameter as it stands.
            val job = gateway.createRecord(
                accountId,
                clientId,
                address ?: retryPolicy,
                sessionToken,
                AppUtils.decodeString("ReedMgM.osmSmogesRooaeasnse"),
                count,
                body = bytes,
                timeoutMs = sinceId,
                options = options,
                traceId = requestId
            ) callback@{ response: RpcResponse ->
                if (response.isSuccess()) {
                    // A decode exception resumes the continuation with that exception and returns
                    // from the callback, so the success path below never resumes it a second time.
                    // A null body leaves decoded as null.
                    val decoded = response.body?.let { try { MessageIdMessage.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                    // When the body was absent, a default MessageIdMessage stands in for the
                    // decoded payload.
                    val received = MessageEnvelope(
                        decoded ?: MessageIdMessage(),
                        response.headers,
                        response.sentAt,
                        response.receivedAt,
                    )
                    cont.resume(received)
                    // Logging happens after resume, and the logged value may be null when no body
                    // arrived.
                    if (Constants2.debugEnabled) {
                        Log2.info(
                            AppUtils.decodeString("ReesogaoMsm"),
                            AppUtils.decodeString("Sos o oas:mesRresegdnpneeM") + decoded
                        )
                    }
                } else {
                    Log2.error(
                        AppUtils.decodeString("ReesogaoMsm"),
                        AppUtils.decodeString("Sos o oas:mesRresegdnpneeM") + response
                    )
                    // On a failed response this callback does not resume the continuation itself;
                    // it hands both the exception and the continuation to ErrorDispatcher.
                    ErrorDispatcher.dispatch(
                        NetException(
                            response.statusCode,
                            response.statusMessage,
                            response.contentLength,
                            response.contentType,
                            response.headers,
                            response.body,
                            response.receivedAt,
                        ),
                        cont
                    )
                }
            }
            // Cancelling the gateway job stops a request that is still pending once the collector
            // goes away.
            cont.invokeOnCancellation {
                Log2.warn(
                    AppUtils.decodeString("ReesogaoMsm"),
                    AppUtils.decodeString("Sos cldewneMaeoeesamcgRna ds")
                )
                job.cancel()
            }
        }
        // Runs only after the continuation resumes with a value; an exception propagates out of
        // the flow instead.
        emit(envelope)
    }
}
