/*
 * Issues a single GetEnterTicketInfoRequest through the Gateway service and emits the reply as one
 * MessageEnvelope of TicketStatus. collect suspends around Gateway.createRecord, and the record's
 * callback resumes the suspension with a decoded envelope or hands a NetException to
 * resumeWithError. Cancelling the suspended coroutine cancels the job returned by createRecord,
 * and every call to collect sends its own request.
 */
package app.live.proto2

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import V2.ErrorDispatcher.resumeWithError
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.util3.AppUtils
import com.normetra.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SyncFlowC(
    private val message: GetEnterTicketInfoRequest,
    private val flowGateway: FlowGateway,
    private val address: Address?,
    private val mode: Int,
    private val ttl: Long?,
    private val options: RequestOptions?,
    private val tag: String?,
) {

    /**
     * The collector receives one envelope only on success. A failed response, an undecodable body
     * or cancellation ends the call with an exception instead.
     */
    suspend fun collect(collector: FlowCollector<MessageEnvelope<TicketStatus>>) {
        val response: MessageEnvelope<TicketStatus> = suspendCancellableCoroutine { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.decode("LoevCeir"), AppUtils.decode("GtcnetertreEk defsTqtoneIeu i:") + message)

                // This pairs the endpoint with the GetEnterTicketInfoRequest and TicketStatus
                // adapters, but only when debug is enabled.
                AdapterRegistry.register(
                    flowGateway.accountId,
                    AppUtils.decode("LoeekfCtTIeEciGerrvi.onettn"),
                    GetEnterTicketInfoRequest.ADAPTER,
                    TicketStatus.ADAPTER,
                )
            }

            val gateway = ChatUtils.getJointService(Gateway::class.java)
            // When address is null, flowGateway.fallbackOptions is used. The endpoint here is the same
            // string used for registration above.
            val job = gateway.createRecord(
                url = flowGateway.sessionKey,
                uid = flowGateway.clientId,
                route = address ?: flowGateway.fallbackOptions,
                path = flowGateway.accountId,
                method = AppUtils.decode("LoeekfCtTIeEciGerrvi.onettn"),
                reason = mode,
                body = message.encode(),
                timeoutMs = ttl,
                options = options,
                traceId = tag,
            ) callback@{ response ->
                if (response.isSuccess()) {
                    // The headers and the sent and received times are copied from the response. A
                    // null body yields TicketStatus(), and a body that fails to decode resumes
                    // with that exception and exits the callback early.
                    val envelope = MessageEnvelope(
                        payload = response.body?.let { try { TicketStatus.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                            ?: TicketStatus(),
                        headers = response.headers,
                        sentAt = response.sentAt,
                        receivedAt = response.receivedAt,
                    )
                    // The coroutine is resumed first, and the debug print of the payload follows
                    // it.
                    continuation.resume(envelope)

                    //Print
                    if (Constants2.debugEnabled) {
                        Log2.info(AppUtils.decode("LoevCeir"), AppUtils.decode("GtcnestTIs:etpekrEfee  ironno") + envelope.payload)
                    }
                } else {
                    Log2.error(AppUtils.decode("LoevCeir"), AppUtils.decode("GtcnestTIs:etpekrEfee  ironno") + response)
                    // Any response that is not a success is turned into a NetException built from
                    // its status, content fields, headers, body and receive time.
                    resumeWithError(
                        NetException(
                            response.statusCode,
                            response.statusMessage,
                            response.contentLength,
                            response.contentType,
                            response.headers,
                            response.body,
                            response.receivedAt,
                        ),
                        continuation,
                    )
                }
            }

            // The hook depends on job, so it must follow the createRecord call. On cancellation it
            // logs and cancels the outstanding record.
            continuation.invokeOnCancellation {
                Log2.warn(AppUtils.decode("LoevCeir"), AppUtils.decode("Gtcnandee aeTfctksetcr ilwoenIE"))
                job.cancel()
            }
        }
        // Reached only after a successful resume, so one TicketStatus envelope is emitted per
        // collect.
        collector.emit(response)
    }
}
