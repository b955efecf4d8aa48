/*
 * Sends audio template requests through a shared gateway and returns each reply as a cold Flow
 * that yields one value. Both receive and send follow the same path when the flow is collected:
 * the request is encoded into a gateway call, the coroutine suspends until the gateway callback
 * runs, and the decoded reply is wrapped in a MessageEnvelope and emitted. Failed replies become a
 * NetException that ErrorDispatcher applies to the suspended continuation. Cancelling the
 * collector cancels the pending gateway call. The constructor values are shared by both methods,
 * and fallbackTarget is used whenever a call gets no target.
 */
package app.talsavio.audio

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import V2.ErrorDispatcher
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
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
 * Holds the endpoint, namespace, topic and default route reused by every request; it keeps no
 * other state, so one instance can serve many requests.
 */
class FlowPublisher(
    val endpoint: String,
    val namespace: String,
    val topic: String,
    val fallbackTarget: Address,
) : AudioTemplateService {
    override fun receive(
        request: AudioTemplateBatch,
        timeoutMs: Int,
        target: Address?,
        timeoutTicket: Long?,
        opts: RequestOptions?,
        authToken: String?
    ): Flow<MessageEnvelope<EmptyMessage>> {
        // Nothing is sent until the flow is collected, and each collection sends a new request.
        return flow {
            val response = suspendCancellableCoroutine<MessageEnvelope<EmptyMessage>> { cont ->
                if (Constants2.debugEnabled) {
                    Log2.info(AppUtils.unscramble("IpmameleTt"), AppUtils.unscramble("Stoudmie uqu ed:eAirtbs") + request)
                    // Adapter registration happens only when debugging is on, so decoding in the
                    // callback does not depend on it.
                    AdapterRegistry.register(
                        endpoint,
                        AppUtils.unscramble("Ip.iimSATeulmettmoabdu"),
                        AudioTemplateBatch.ADAPTER, EmptyMessage.ADAPTER,
                    )
                }
                // The gateway is looked up again on every collection rather than stored in the
                // instance.
                val gateway = ChatUtils.getJointService(Gateway::class.java)
                val call = gateway.createRecord(
                    url = namespace,
                    uid = topic,
                    route = target ?: fallbackTarget,
                    path = endpoint,
                    method = AppUtils.unscramble("Ip.iimSATeulmettmoabdu"),
                    reason = timeoutMs,
                    body = request.encode(),
                    timeoutMs = timeoutTicket,
                    options = opts,
                    traceId = authToken,
                    callback = callback@{ output ->
                        if (output.isSuccess()) {
                            // A null body leaves decoded null, and the envelope then carries a new
                            // EmptyMessage; if decoding throws, the continuation resumes with that
                            // exception and the labeled return skips the normal resume below.
                            val decoded = output.body?.let { try { EmptyMessage.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                            cont.resume(
                                MessageEnvelope(
                                    payload = decoded ?: EmptyMessage(),
                                    headers = output.headers,
                                    sentAt = output.sentAt,
                                    receivedAt = output.receivedAt,
                                ),
                            )
                            // This logging runs after the continuation has resumed, so it does not
                            // delay the waiting collector.
                            if (Constants2.debugEnabled) {
                                Log2.info(AppUtils.unscramble("IpmameleTt"), AppUtils.unscramble("Stop:i nbisAsmodu ueer") + decoded)
                            }
                        } else {
                            Log2.error(AppUtils.unscramble("IpmameleTt"), AppUtils.unscramble("Stop:i nbisAsmodu ueer") + output)
                            // Every failure detail from the output, including headers, body and
                            // receive time, goes into the NetException. The continuation is finished
                            // by ErrorDispatcher, not here.
                            val error = NetException(output.statusCode, output.statusMessage, output.contentLength, output.contentType,
                                    output.headers, output.body, output.receivedAt)
                            ErrorDispatcher.dispatchError(error, cont)
                        }
                    },
                )
                // The handler is registered only after createRecord returns the call object it
                // needs to cancel.
                cont.invokeOnCancellation {
                    Log2.warn(AppUtils.unscramble("IpmameleTt"), AppUtils.unscramble("Sto ebdsliwcAcuamn iadue"))
                    call.cancel()
                }
            }
            // Reached only after a successful resume, so the flow emits exactly one envelope and
            // completes; a failure is thrown from the suspension point and no value is emitted.
            emit(response)
        }
    }

    override fun send(
        request: PublishRequest,
        timeoutMs: Int,
        target: Address?,
        timeoutTicket: Long?,
        opts: RequestOptions?,
        authToken: String?
    ): Flow<MessageEnvelope<AudioTemplates>> {
        // Works like receive, with PublishRequest as the request type and AudioTemplates as the
        // reply type.
        return flow {
            val response = suspendCancellableCoroutine<MessageEnvelope<AudioTemplates>> { cont ->
                if (Constants2.debugEnabled) {
                    Log2.info(AppUtils.unscramble("IpmameleTt"), AppUtils.unscramble("GdmeiqetTtge oCrdiouAase uele:pftn") + request)
                    AdapterRegistry.register(
                        endpoint,
                        AppUtils.unscramble("Ip.uetfeedpoTGoememitlmigTanClAat"),
                        PublishRequest.ADAPTER, AudioTemplates.ADAPTER,
                    )
                }
                val gateway = ChatUtils.getJointService(Gateway::class.java)
                val call = gateway.createRecord(
                    url = namespace,
                    uid = topic,
                    route = target ?: fallbackTarget,
                    path = endpoint,
                    method = AppUtils.unscramble("Ip.uetfeedpoTGoememitlmigTanClAat"),
                    reason = timeoutMs,
                    body = request.encode(),
                    timeoutMs = timeoutTicket,
                    options = opts,
                    traceId = authToken,
                    callback = callback@{ output ->
                        if (output.isSuccess()) {
                            // A missing body yields an empty AudioTemplates payload, and a decode
                            // failure ends the call with that exception.
                            val decoded = output.body?.let { try { AudioTemplates.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                            cont.resume(
                                MessageEnvelope(
                                    payload = decoded ?: AudioTemplates(),
                                    headers = output.headers,
                                    sentAt = output.sentAt,
                                    receivedAt = output.receivedAt,
                                ),
                            )
                            if (Constants2.debugEnabled) {
                                Log2.info(AppUtils.unscramble("IpmameleTt"), AppUtils.unscramble("GdmeiseAeC ntpnpelg:Truo fosoitea") + decoded)
                            }
                        } else {
                            Log2.error(AppUtils.unscramble("IpmameleTt"), AppUtils.unscramble("GdmeiseAeC ntpnpelg:Truo fosoitea") + output)
                            val error = NetException(output.statusCode, output.statusMessage, output.contentLength, output.contentType,
                                    output.headers, output.body, output.receivedAt)
                            // A failed status never produces an envelope; the continuation gets
                            // only the exception built here.
                            ErrorDispatcher.dispatchError(error, cont)
                        }
                    },
                )
                // Cancelling the collecting coroutine logs a warning and cancels the in-flight
                // gateway call.
                cont.invokeOnCancellation {
                    Log2.warn(AppUtils.unscramble("IpmameleTt"), AppUtils.unscramble("Gdmeisceoaf lulgatp eTnetcenoiACadw"))
                    call.cancel()
                }
            }
            emit(response)
        }
    }
}
