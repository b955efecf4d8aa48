/*
 * Sends two kinds of protobuf request through a Gateway service and gives each reply back as a
 * cold Flow that emits once. Each method encodes the request and hands it to createRecord with a
 * callback. The caller then suspends in suspendCancellableCoroutine until the callback resumes it,
 * with a MessageEnvelope on success or an exception on failure. Cancelling the collector cancels
 * the dispatched record. Both methods share the constructor values. When debugging is enabled,
 * they also log the payloads and register the request and response adapters with AdapterRegistry
 * under appKey.
 */
package api.freecard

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
 * appKey is used both as the createRecord path and as the AdapterRegistry key. baseUrl becomes the
 * url and apiPath the uid. fallbackRoute is used only when a call passes a null route.
 */
class NetPublisher(
    private val appKey: String,
    private val baseUrl: String,
    private val apiPath: String,
    private val fallbackRoute: Address?,
) : PublishSource {

    /**
     * Nothing is sent until the flow is collected, and each collection sends a new request. The
     * flow emits one envelope or fails with the exception the callback resumed with.
     */
    override fun publishVideo(
        message: EmptyMessage,
        priority: Int,
        route: Address?,
        timeoutMs: Long?,
        options: RequestOptions?,
        requestId: String,
    ): Flow<MessageEnvelope<FreeCardList>> = flow {
        // Registration runs on every collection while debugging is enabled, not once per
        // publisher.
        if (Constants2.debugEnabled) {
            Log2.info(AppUtils.decode("FaeeCdrr"), AppUtils.decode("Ged e:rIeeFnuersertqa dCotf") + message)
            AdapterRegistry.register(
                appKey,
                AppUtils.decode("FaeeIe.enCFdrCrrertGaodf"),
                EmptyMessage.ADAPTER,
                FreeCardList.ADAPTER
            )
        }
        // The Gateway is looked up on each collection rather than held by the publisher.
        val transportKit = ChatUtils.getJointService(Gateway::class.java)

        // The coroutine stays suspended until the callback resumes it. Each callback path resumes
        // the continuation at most once.
        val resp = suspendCancellableCoroutine<MessageEnvelope<FreeCardList>> { cont ->
            val dispatch = transportKit.createRecord(
                url = baseUrl,
                uid = apiPath,
                route = route ?: fallbackRoute,
                path = appKey,
                method = AppUtils.decode("FaeeIe.enCFdrCrrertGaodf"),
                reason = priority,
                body = message.encode(),
                timeoutMs = timeoutMs,
                options = options,
                traceId = requestId,
                callback = callback@{ raw ->
                if (raw.isSuccess()) {
                    // A successful response without a body yields a default FreeCardList, not an
                    // error.
                    val responseModel = try {
                        // A null body produces a null model here, which the envelope below
                        // replaces with a default FreeCardList.
                        raw.body?.let { bytes ->
                            FreeCardList.ADAPTER.decode(bytes)
                        }
                    } catch (e: Exception) {
                        // A body that fails to decode is passed to the collector as an exception.
                        // return@callback stops the code from also resuming with an envelope,
                        // since a continuation may be resumed only once.
                        cont.resumeWithException(e)
                        return@callback
                    }
                    // The envelope keeps the transport's headers and its sent and received times
                    // alongside the decoded payload.
                    val envelope = MessageEnvelope(
                        payload = responseModel ?: FreeCardList(),
                        headers = raw.headers,
                        sentAt = raw.sentAt,
                        receivedAt = raw.receivedAt,
                    )
                    // The collector is resumed before the debug log line is written.
                    cont.resume(envelope)
                    if (Constants2.debugEnabled) {
                        Log2.info(AppUtils.decode("FaeeCdrr"), AppUtils.decode("Ged o ens:CosrreIefFnptrea") + responseModel)
                    }
                } else {
                    // Failures are logged whether or not debugging is enabled.
                    Log2.error(AppUtils.decode("FaeeCdrr"), AppUtils.decode("Ged o ens:CosrreIefFnptrea") + raw)
                    // The exception carries the status, content details, headers, body and receive
                    // time, so the caller can inspect the failed reply.
                    val exception = NetException(
                        raw.statusCode,
                        raw.statusMessage,
                        raw.contentLength,
                        raw.contentType,
                        raw.headers,
                        raw.body,
                        raw.receivedAt,
                    )
                    // Resuming the continuation on failure is delegated to ErrorDispatcher, which
                    // receives both the exception and the continuation.
                    ErrorDispatcher.resumeWithError(exception, cont)

                }

            })
             // The handler is registered after createRecord has returned, so dispatch always
             // exists when cancellation fires.
             cont.invokeOnCancellation {
                Log2.warn(AppUtils.decode("FaeeCdrr"), AppUtils.decode("Ged clFrwneaaeeoeIaCcfrtn ds"))
                dispatch.cancel()
            }
        }
        // The flow emits only after the reply has arrived.
        emit(resp)
    }

    /**
     * Follows the same request, suspension and cancellation path as publishVideo, but sends a
     * RobotOperator and expects an EmptyResponse. A successful reply with no body yields an
     * EmptyResponse with no unknown fields.
     */
    override fun publishStatus(
        message: RobotOperator,
        priority: Int,
        route: Address?,
        timeoutMs: Long?,
        options: RequestOptions?,
        requestId: String,
    ): Flow<MessageEnvelope<EmptyResponse>> = flow {
        if (Constants2.debugEnabled) {
            Log2.info(AppUtils.decode("FaeeCdrr"), AppUtils.decode("RtCpoqepeOre rerdFruodse rere:atta") + message)
            AdapterRegistry.register(
                appKey,
                AppUtils.decode("FaeFaerroepr.rOeprorrddRtCeaCte"),
                RobotOperator.ADAPTER,
                EmptyResponse.ADAPTER
            )
        }
        val transportKit = ChatUtils.getJointService(Gateway::class.java)

        val resp = suspendCancellableCoroutine<MessageEnvelope<EmptyResponse>> { cont ->
            val dispatch = transportKit.createRecord(
                url = baseUrl,
                uid = apiPath,
                route = route ?: fallbackRoute,
                path = appKey,
                method = AppUtils.decode("FaeFaerroepr.rOeprorrddRtCeaCte"),
                reason = priority,
                body = message.encode(),
                timeoutMs = timeoutMs,
                options = options,
                traceId = requestId,
                callback = callback@{ raw ->
                if (raw.isSuccess()) {
                    // A decode failure resumes the collector with the exception and returns, so
                    // the success path cannot resume the continuation a second time.
                    val responseModel = try {
                        raw.body?.let { bytes ->
                            EmptyResponse.ADAPTER.decode(bytes)
                        }
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                        return@callback
                    }
                    val envelope = MessageEnvelope(
                        payload = responseModel ?: EmptyResponse(),
                        headers = raw.headers,
                        sentAt = raw.sentAt,
                        receivedAt = raw.receivedAt,
                    )
                    // The resume comes first, and the payload is logged only while debugging is
                    // enabled.
                    cont.resume(envelope)
                    if (Constants2.debugEnabled) {
                        Log2.info(AppUtils.decode("FaeeCdrr"), AppUtils.decode("RtCposeoee npaaperr:errr trsoFOed") + responseModel)
                    }
                } else {
                    Log2.error(AppUtils.decode("FaeeCdrr"), AppUtils.decode("RtCposeoee npaaperr:errr trsoFOed") + raw)
                    val exception = NetException(
                        raw.statusCode,
                        raw.statusMessage,
                        raw.contentLength,
                        raw.contentType,
                        raw.headers,
                        raw.body,
                        raw.receivedAt,
                    )
                    // As in publishVideo, the failure is handed to ErrorDispatcher together with
                    // the continuation it must resume.
                    ErrorDispatcher.resumeWithError(exception, cont)

                }

            })
             cont.invokeOnCancellation {
                Log2.warn(AppUtils.decode("FaeeCdrr"), AppUtils.decode("RtCposcerdt lrrrapa eeaeOcenrFoeadw"))
                // Cancelling the collector cancels the in-flight record for this request.
                dispatch.cancel()
            }
        }
        emit(resp)
    }

}
