/*
 * Turns two callback-based gateway calls into Kotlin Flows that each emit a single MessageEnvelope
 * when the call succeeds. Each method encodes its request and sends it through the Gateway
 * obtained from ChatUtils. It then suspends until the gateway callback resumes the coroutine with
 * either a decoded reply or an exception. The constructor values are shared by both methods:
 * clientId and sessionToken go in as url and uid, appName as path, and endpoint as the default
 * route. Cancelling the collector also cancels the pending gateway job.
 */
package app.guide

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.strings.StringCipher
import V2.ErrorDispatcher
import com.normetra.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.ByteString

/**
 * All four constructor values are read-only and are passed unchanged into every gateway request
 * this class makes.
 */
class RemoteRepository(
    val appName: String,
    val clientId: String,
    val sessionToken: String,
    val endpoint: Address
) : GuideService {

    /**
     * The flow is cold, so nothing is sent until it is collected, and each collection sends a
     * fresh request. A non-null overrideEndpoint takes the place of endpoint; passing null routes
     * to the constructor endpoint. flags, cachedVersion and contentType are forwarded as reason,
     * timeoutMs and traceId.
     */
    override fun watchGuide(
        request: GuideRef,
        flags: Int,
        overrideEndpoint: Address?,
        cachedVersion: Long?,
        options: RequestOptions,
        contentType: String
    ): Flow<MessageEnvelope<GuideStatus>> = flow {
        // The flow body waits here until the callback resumes cont exactly once, with either a
        // value or an exception.
        val envelope =
            suspendCancellableCoroutine<MessageEnvelope<GuideStatus>> { cont ->

                if (Constants2.debugEnabled) {
                    Log2.d(StringCipher.decode("Gudei"), StringCipher.decode("GifqetIedu tduerGsone e:") + request)
                    // Adapter registration happens only when debug is enabled, together with the
                    // request log.
                    AdapterRegistry.register(appName,StringCipher.decode("G.undGfGeeItiuedoi"),GuideRef.ADAPTER,GuideStatus.ADAPTER)
                }
                // The returned job is kept so that cancellation can stop the request. The trailing
                // lambda runs later, when the gateway delivers a response.
                val job = ChatUtils.getJointService(Gateway::class.java).createRecord(
                    url = clientId,
                    uid = sessionToken,
                    route = overrideEndpoint ?: endpoint,
                    path = appName,
                    method = StringCipher.decode("G.undGfGeeItiuedoi"),
                    reason = flags,
                    body = request.encode(),
                    timeoutMs = cachedVersion,
                    options = options,
                    traceId = contentType,
                ) callback@{ resp ->
                    if (resp.isSuccess()) {
                        // If the body fails to decode, cont is resumed with the decode exception
                        // and the callback returns at once. The success resume below is then
                        // skipped, so cont is never resumed twice.
                        val decoded = resp.body?.let {
                            try { GuideStatus.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback }
                        }
                        // A success with no body still resumes, with a default GuideStatus as the
                        // payload, so the caller cannot tell an empty body from a decoded zero.
                        cont.resume(
                            MessageEnvelope(
                                decoded ?: GuideStatus(),
                                resp.headers,
                                resp.sentAt,
                                resp.receivedAt
                            )
                        )

                        // This debug log runs only after cont has already been resumed.
                        if (Constants2.debugEnabled) {
                            Log2.d(StringCipher.decode("Gudei"), StringCipher.decode("GifseGnp eeeosI:rdu nto") + decoded)
                        }
                    } else {
                        Log2.e(StringCipher.decode("Gudei"), StringCipher.decode("GifseGnp eeeosI:rdu nto") + resp)
                        // A non-success response is wrapped in a NetException that carries its
                        // status, content length and type, headers, raw body and receive time.
                        // That exception is handed, together with cont, to
                        // ErrorDispatcher.resumeWithError to end the wait.
                        ErrorDispatcher.resumeWithError(
                            NetException(
                                resp.statusCode, resp.statusMessage,
                                resp.contentLength, resp.contentType,
                                resp.headers, resp.body, resp.receivedAt
                            ),
                            cont
                        )
                    }
                }

                // If the collecting coroutine is cancelled while it is still waiting, the pending
                // gateway job is cancelled as well.
                cont.invokeOnCancellation {
                    Log2.w(StringCipher.decode("Gudei"), StringCipher.decode("GifsceewntncdoedaIe alu G"))
                    job.cancel()
                }
            }
        // emit is reached only after a successful resume. An exception resumed into cont is thrown
        // out of the flow instead, and nothing is emitted.
        emit(envelope)
    }

    /**
     * Routing and argument forwarding follow the same rules as watchGuide. Any override endpoint
     * is chosen per call, and the constructor endpoint is the fallback.
     */
    override fun watchGuideScene(
        request: GuideInfo,
        flags: Int,
        overrideEndpoint: Address?,
        cachedVersion: Long?,
        options: RequestOptions,
        contentType: String
    ): Flow<MessageEnvelope<EmptyMessage>> = flow {
        // This has the same single-emission bridge as watchGuide, but it carries a GuideInfo
        // request and an EmptyMessage reply.
        val envelope = suspendCancellableCoroutine<MessageEnvelope<EmptyMessage>> { cont ->

            if (Constants2.debugEnabled) {
                Log2.d(StringCipher.decode("Gudei"), StringCipher.decode("Crdqenuedi tmuorfseie G:") + request)
                AdapterRegistry.register(appName,StringCipher.decode("G.iidfdCGeuniuomer"),GuideInfo.ADAPTER,EmptyMessage.ADAPTER)
            }
            val job = ChatUtils.getJointService(Gateway::class.java).createRecord(
                url = clientId,
                uid = sessionToken,
                route = overrideEndpoint ?: endpoint,
                path = appName,
                method = StringCipher.decode("G.iidfdCGeuniuomer"),
                reason = flags,
                body = request.encode(),
                timeoutMs = cachedVersion,
                options = options,
                traceId = contentType,
            ) callback@{ resp ->
                if (resp.isSuccess()) {
                    // A decode failure resumes cont with the exception and leaves the callback
                    // before the success resume, just as in watchGuide.
                    val decoded = resp.body?.let {
                        try { EmptyMessage.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback }
                    }
                    // A missing body falls back to an empty EmptyMessage, so success always
                    // yields a payload.
                    cont.resume(
                        MessageEnvelope(
                            decoded ?: EmptyMessage(ByteString.EMPTY),
                            resp.headers,
                            resp.sentAt,
                            resp.receivedAt
                        )
                    )
                    if (Constants2.debugEnabled) {
                        Log2.d(StringCipher.decode("Gudei"), StringCipher.decode("Crdsefip Geoesu:rmi nno") + decoded)
                    }
                } else {
                    Log2.e(StringCipher.decode("Gudei"), StringCipher.decode("Crdsefip Geoesu:rmi nno") + resp)
                    // Failed responses go through the same NetException and ErrorDispatcher path
                    // as in watchGuide.
                    ErrorDispatcher.resumeWithError(
                        NetException(
                            resp.statusCode, resp.statusMessage,
                            resp.contentLength, resp.contentType,
                            resp.headers, resp.body, resp.receivedAt
                        ),
                        cont
                    )
                }
            }

            cont.invokeOnCancellation {
                Log2.w(
                    StringCipher.decode("Gudei"),
                    StringCipher.decode("CrdscoGwnnicdeemaue ali f")
                )
                // Cancelling the job here keeps a cancelled collector from leaving the gateway
                // request running.
                job.cancel()
            }
        }
        // This is the only emission, so collectors receive at most one envelope per collection.
        emit(envelope)
    }

}
