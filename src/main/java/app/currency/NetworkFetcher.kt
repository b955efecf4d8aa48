/*
 * Sends a currency pair to a gateway as one request and returns the reply as a cold Flow that
 * emits a single decoded ExchangeBalance envelope. Each collection encodes the pair, hands it to
 * the gateway with a callback, and suspends until the callback resumes with a result or an error.
 * Cancelling the collector also cancels the gateway job. The base URL, API path, user agent and
 * default route are set at construction and reused for every request.
 */
package app.currency

import app.gateway.Gateway
import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.util3.AppUtils
import V2.ErrorDispatcher
import com.normetra.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** 货币服务 */
class NetworkFetcher internal constructor(
        @JvmField val baseUrl: String,
        @JvmField val apiPath: String,
        @JvmField val userAgent: String,
        @JvmField val config: Address
) : StreamService {

    /** 发送货币对请求，以 Flow 返回一次响应 */
    override fun watchStream(
            message: CurrencyPair,
            requestType: Int,
            accessAddress: Address?,
            timeout: Long?,
            options: RequestOptions?,
            traceId: String?
    ): Flow<MessageEnvelope<ExchangeBalance>> = flow {
        // This tag labels every log line the request writes, including the lines written from the
        // callback.
        val tag = AppUtils.decodeString("Enhcaexg")

        // The request is logged, and the request and response adapters are registered under
        // baseUrl, only when debugging is on.
        if (Constants2.debugEnabled) {
            Log2.logger.i(tag, AppUtils.decodeString("Gceiqetnfu:hneeCeEgdo rga txs") + message)

            AdapterRegistry.register(
                    baseUrl,
                    AppUtils.decodeString("EnehCggEgiecnaaxtfxhoecGn."),
                    CurrencyPair.ADAPTER,
                    ExchangeBalance.ADAPTER
            )
        }

        val gateway = ChatUtils.getJointService(Gateway::class.java)
        // This bridges the callback-based gateway: the callback must resume cont exactly once, and
        // the returned job is kept for cancellation. If accessAddress is null, config is used as
        // the route.
        val response =
                suspendCancellableCoroutine<MessageEnvelope<ExchangeBalance>> { cont ->
                    val job =
                            gateway.createRecord(
                                    url = apiPath,
                                    userAgent,
                                    route = accessAddress ?: config,
                                    baseUrl,
                                    AppUtils.decodeString("EnehCggEgiecnaaxtfxhoecGn."),
                                    requestType,
                                    body = message.encode(),
                                    timeoutMs = timeout,
                                    options = options,
                                    traceId = traceId,
                                    callback = callback@{ envelopes ->
                                        if (envelopes.isSuccess()) {
                                            // A missing body yields a default ExchangeBalance instead
                                            // of an error.
                                            val body = envelopes.body?.let { try { ExchangeBalance.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                                            // If the body fails to decode, cont resumes with that
                                            // exception and the callback returns early, so only a
                                            // decoded or absent body reaches this line.
                                            cont.resume(
                                                    MessageEnvelope(body ?: ExchangeBalance(), envelopes.headers, envelopes.sentAt, envelopes.receivedAt)
                                            )
                                            // This log runs after resuming and prints the decoded
                                            // body, which is null when the reply had none, even
                                            // though a default was emitted.
                                            if (Constants2.debugEnabled) {
                                                Log2.logger.i(tag, AppUtils.decodeString("GceiseEggoen shf:Cpannxtoe r") + body)
                                            }
                                        } else {
                                            Log2.logger.e(tag, AppUtils.decodeString("GceiseEggoen shf:Cpannxtoe r") + envelopes)
                                            // The failure is wrapped in a NetException with the
                                            // reply's status, headers and body and passed to
                                            // ErrorDispatcher along with cont, so that dispatcher
                                            // ends the suspension.
                                            ErrorDispatcher.dispatch(
                                                    NetException(
                                                            envelopes.statusCode,
                                                            envelopes.statusMessage,
                                                            envelopes.contentLength,
                                                            envelopes.contentType,
                                                            envelopes.headers,
                                                            envelopes.body,
                                                            envelopes.receivedAt
                                                    ),
                                                    cont
                                            )
                                        }
                                    }
                            )
                    // If the collecting coroutine is cancelled before a reply arrives, the gateway
                    // job is cancelled as well.
                    cont.invokeOnCancellation {
                        Log2.logger.w(tag, AppUtils.decodeString("GceisceanaeECwlhgnn t xafocdge"))
                        job.cancel()
                    }
                }
        // The flow emits once and then completes. Each new collection sends a new request.
        emit(response)
    }
}
