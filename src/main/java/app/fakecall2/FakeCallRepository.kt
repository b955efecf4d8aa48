/*
 * Wraps one gateway request in a cold Flow that emits a single MessageEnvelope per collection.
 * Each collection encodes the TriggerFakeCallRequest, passes it to Gateway.createRecord with a
 * callback, and suspends until that callback resumes the continuation with a decoded
 * FakeCallTrigger, fails it with a decode error, or hands a NetException to ErrorDispatcher. The
 * constructor supplies the account, session, token and default endpoint, while per-call arguments
 * may override the endpoint. The method's own sessionId parameter is used only as the trace id.
 * Cancelling the collector cancels the gateway job.
 */
package app.fakecall2

import app.chat.compose.ChatUtils
import V2.ErrorDispatcher
import app.gateway.Gateway
import app.chat.protocol.Constants2
import app.util3.Logger2
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.util3.AppUtils
import com.normetra.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Sends a fake-call trigger request through the gateway and emits the decoded reply.
 */
class FakeCallRepository(
    val accessToken: String,
    val accountId: String,
    val sessionId: String,
    val endpoint: Address
): TriggerService {
    /**
     * Nothing is sent until the flow is collected, and each collection sends a fresh request.
     * maxTime, timeout and options go straight to the gateway, and a null address falls back to
     * endpoint.
     */
    override fun watchTrigger(
        request: TriggerFakeCallRequest,
        maxTime: Int,
        address: Address?,
        timeout: Long?,
        options: RequestOptions?,
        sessionId: String?
    ): Flow<MessageEnvelope<FakeCallTrigger>> = flow {
        emit(
            suspendCancellableCoroutine { continuation ->
                if (Constants2.debugEnabled) {
                    Logger2.i(
                        TAG,
                        "${AppUtils.unscramble("Tee e:gCeegaurksrriqa dFltl")}$request"
                    )
                    // In debug builds the request and reply adapters are registered under the
                    // access token and the same method string that is later passed to
                    // createRecord.
                    AdapterRegistry.register(
                        accessToken,
                        AppUtils.unscramble("Far.gklliiaaSTFkvelcelreagrCCee"),
                        TriggerFakeCallRequest.ADAPTER,
                        FakeCallTrigger.ADAPTER
                    )
                }
                // Two different sessionId values are in play here. The class property fills the
                // session slot, while the parameter that shadows it becomes traceId.
                val job = ChatUtils.get(Gateway::class.java).createRecord(
                    accountId,
                    this@FakeCallRepository.sessionId,
                    address ?: this@FakeCallRepository.endpoint,
                    accessToken,
                    AppUtils.unscramble("Far.gklliiaaSTFkvelcelreagrCCee"),
                    maxTime,
                    request.encode(),
                    timeoutMs = timeout,
                    options = options,
                    traceId = sessionId,
                    callback = callback@{ response ->
                        if (response.isSuccess()) {
                            // A success with no body resumes with a default
                            // FakeCallTrigger. A malformed body fails the continuation
                            // with the decode error.
                            val message = try {
                                // A null body yields null here, which becomes a default
                                // FakeCallTrigger below rather than an error.
                                response.body?.let { FakeCallTrigger.ADAPTER.decode(it) }
                            } catch (e: Exception) {
                                continuation.resumeWithException(e)
                                // Returning from the labelled lambda ends the success path, so the
                                // continuation is not resumed a second time.
                                return@callback
                            }
                            // Besides the payload, the envelope carries the response's headers and
                            // its sent and received timestamps.
                            continuation.resume(
                                MessageEnvelope(
                                    message ?: FakeCallTrigger(),
                                    response.headers,
                                    response.sentAt,
                                    response.receivedAt
                                )
                            )
                            if (Constants2.debugEnabled) {
                                Logger2.i(
                                    TAG,
                                    "${AppUtils.unscramble("Tee o ras:FlsgrrCelgnpikea")}$message"
                                )
                            }
                        } else {
                            Logger2.e(TAG, "${AppUtils.unscramble("Tee o ras:FlsgrrCelgnpikea")}$response")
                            // A non-success status becomes a NetException holding the status,
                            // length, content type, headers, body and receive time, which
                            // ErrorDispatcher delivers together with the continuation.
                            ErrorDispatcher.resumeWithError(
                                NetException(
                                    response.statusCode,
                                    response.statusMessage,
                                    response.contentLength,
                                    response.contentType,
                                    response.headers,
                                    response.body,
                                    response.receivedAt
                                ), continuation
                            )
                        }
                    }
                )
                // This is registered after createRecord so that job exists. Cancelling the
                // collecting coroutine logs a warning and cancels the in-flight gateway job.
                continuation.invokeOnCancellation {
                    Logger2.w(TAG, AppUtils.unscramble("Tee clgkwnraaerleCaFclgia ds"))
                    job.cancel()
                }
            }
        )

    }

    companion object {
        /**
         * Log tag shared by every Logger2 call in this class.
         */
        private val TAG = AppUtils.unscramble("FaralcleeCeSikv")
    }

}
