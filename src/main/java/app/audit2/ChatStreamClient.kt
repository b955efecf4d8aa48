package app.audit2

import V2.ErrorDispatcher
import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import com.normetra.lib.wire.publish.NetException
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * SceneService's client, that SceneServiceFactory builds: each call encodes its protobuf request,
 * sends it through Gateway with this client's baseUrl, apiKey and clientId, and returns a
 * single-value Flow of the decoded response (a default message when the body is empty) with its
 * headers and timestamps, as the other generated clients (app.anchor.NetStreamClient) do. No file
 * gives the three calls' wire names, so each is sent as "SceneService." and the interface method's
 * name. fallbackContext is used whenever a caller passes a null context.
 */
class ChatStreamClient(
    val clientId: String,
    val baseUrl: String,
    val apiKey: String,
    val fallbackContext: Address,
) : SceneService {

    override fun streamSceneA(
        provider: AuditReport, serviceId: Int, address: Address?, storeId: Long?,
        params: RequestOptions, callbackKey: String
    ): Flow<MessageEnvelope<EmptyAuditRequest>> = call(
        "SceneService.streamSceneA", provider, AuditReport.ADAPTER, EmptyAuditRequest.ADAPTER,
        EmptyAuditRequest(), serviceId, address, storeId, params, callbackKey
    )

    override fun streamSceneB(
        requestBody: EmptyAuditResponse, serviceId: Int, address: Address?, storeId: Long?,
        params: RequestOptions, callbackKey: String
    ): Flow<MessageEnvelope<AuditOptionList>> = call(
        "SceneService.streamSceneB", requestBody, EmptyAuditResponse.ADAPTER, AuditOptionList.ADAPTER,
        AuditOptionList(), serviceId, address, storeId, params, callbackKey
    )

    override fun streamSceneC(
        request: EmptyMessage, serviceId: Int, address: Address?, storeId: Long?,
        params: RequestOptions, callbackKey: String
    ): Flow<MessageEnvelope<AuditStats>> = call(
        "SceneService.streamSceneC", request, EmptyMessage.ADAPTER, AuditStats.ADAPTER,
        AuditStats(), serviceId, address, storeId, params, callbackKey
    )

    private fun <Q : Message<Q, *>, R : Message<R, *>> call(
        method: String,
        request: Q,
        requestAdapter: ProtoAdapter<Q>,
        responseAdapter: ProtoAdapter<R>,
        empty: R,
        serviceId: Int,
        context: Address?,
        trace: Long?,
        options: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<R>> = gatewayCall(
        clientId, baseUrl, apiKey, context ?: fallbackContext, method, request, requestAdapter, responseAdapter, empty,
        serviceId, trace, options, traceId
    )
}

/**
 * One gateway call of a generated service client (ChatStreamClient, app.config6.PublishClient, app.muser.PublishFlows, and
 * app.live.proto.PublishService's private room calls): the
 * collector waits until the gateway's callback resumes it; a failure goes to ErrorDispatcher with a NetException built
 * from the response, and cancelling the collector cancels the gateway job.
 */
fun <Q : Message<Q, *>, R : Message<R, *>> gatewayCall(
    clientId: String,
    baseUrl: String?,
    apiKey: String?,
    route: Address,
    method: String,
    request: Q,
    requestAdapter: ProtoAdapter<Q>,
    responseAdapter: ProtoAdapter<R>,
    empty: R,
    serviceId: Int,
    trace: Long?,
    options: RequestOptions?,
    traceId: String?
): Flow<MessageEnvelope<R>> = flow {
    val envelope = suspendCancellableCoroutine { cont ->
        if (Constants2.debugEnabled) {
            Log2.info(clientId, method + request)
            AdapterRegistry.register(clientId, method, requestAdapter, responseAdapter)
        }
        val gateway = ChatUtils.getJointService(Gateway::class.java)
        val job = gateway.createRecord(
            url = baseUrl,
            uid = apiKey,
            route = route,
            path = clientId,
            method = method,
            reason = serviceId,
            body = requestAdapter.encode(request),
            timeoutMs = trace,
            options = options,
            traceId = traceId,
            callback = callback@{ result ->
                if (result.isSuccess()) {
                    val decoded = result.body?.let { try { responseAdapter.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                    cont.resume(
                        MessageEnvelope(
                            payload = decoded ?: empty,
                            headers = result.headers,
                            sentAt = result.sentAt,
                            receivedAt = result.receivedAt
                        )
                    )
                } else {
                    Log2.error(clientId, method + result)
                    ErrorDispatcher.logCommonError(
                        NetException(
                            result.statusCode,
                            result.statusMessage,
                            result.contentLength,
                            result.contentType,
                            result.headers,
                            result.body,
                            result.receivedAt
                        ), cont
                    )
                }
            }
        )
        cont.invokeOnCancellation { job.cancel(null) }
    }
    emit(envelope)
}
