/*
 * Sends six kinds of protobuf requests through a shared Gateway and turns each callback reply into
 * a one-item coroutine Flow of MessageEnvelope. Each query method encodes its request with Wire,
 * calls gateway.createRecord with the constructor's clientId, baseUrl and apiKey plus the per-call
 * uid, trace, options and traceId, and then suspends until the callback resumes the continuation.
 * On success, the body is decoded with the response type's ADAPTER, and a null body becomes that
 * type's default instance. The envelope copies headers and timestamps from the result. A failed
 * reply is logged and handed, with the continuation, to ErrorDispatcher.logCommonError. The flows
 * are cold, so no request goes out until collect, each collect sends a fresh one, and cancelling
 * the collector cancels the gateway job.
 */
package app.anchor

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model5.RpcResponse
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.util3.AppUtils
import com.normetra.lib.wire.publish.NetException
import com.squareup.wire.Message
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import V2.ErrorDispatcher

/**
 * These are the request settings shared by every query: clientId is sent as path and used as the
 * registry key, baseUrl as url, apiKey as the gateway's uid argument, and fallbackContext as the
 * route whenever a caller passes a null context. All are vals, so one instance keeps targeting the
 * same endpoint.
 */
class NetStreamClient(
    val clientId: String,
    val baseUrl: String,
    val apiKey: String,
    val fallbackContext: Address,
) : AnchorService {

    /**
     * Sends an EmptyMessage and yields one envelope holding an AnchorRecallBellList, or throws to
     * the collector if the continuation is resumed with an exception. The uid argument travels as
     * the gateway's reason, trace as timeoutMs, and options and traceId unchanged. Because the
     * body runs inside flow { }, calling this method sends nothing; collecting the returned Flow
     * starts the request.
     */
    override fun queryAnchorE(
        request: EmptyMessage,
        uid: Int,
        context: Address?,
        trace: Long?,
        options: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<AnchorRecallBellList>> = flow {
        // Bridges the callback-based gateway into a suspend point: the coroutine waits here until
        // the callback calls resume or resumeWithException, and the resulting envelope is what
        // emit receives below.
        val envelope = suspendCancellableCoroutine { cont ->
            if (Constants2.debugEnabled) {
                // Debug-only; the request is joined to the log text by string concatenation, so
                // its toString output is what appears.
                Log2.info(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("LnRl e:AeeqdcarehBstl ctlsueirlo") + request)
                // Runs only when debug is on and on every call, so repeated queries register the
                // same adapter pair under clientId and the method name again; with debug off the
                // request is sent without this step.
                AdapterRegistry.register(
                    clientId,
                    AppUtils.unscramble("ArtoaloARBhncnsl.rceileLhlc"),
                    EmptyMessage.ADAPTER,
                    AnchorRecallBellList.ADAPTER
                )
            }

            // The gateway is looked up on each collection rather than stored in a field, so each
            // request uses whatever Gateway ChatUtils returns at that moment.
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            // The request is serialized once here, and these bytes are what createRecord sends as
            // body.
            val bytes = request.encode()
            // createRecord returns a job handle kept for cancellation; the method string passed
            // here is the same expression used in the debug registration above.
            val job = gateway.createRecord(
                url = baseUrl,
                uid = apiKey,
                route = context ?: fallbackContext,
                path = clientId,
                method = AppUtils.unscramble("ArtoaloARBhncnsl.rceileLhlc"),
                reason = uid,
                body = bytes,
                timeoutMs = trace,
                options = options,
                traceId = traceId,
                callback = callback@{ result ->
                    if (result.isSuccess()) {
                        // A null body skips decoding and leaves decoded null; a present body, even
                        // a zero-length one, goes through the adapter, and under protobuf rules
                        // zero bytes decode to a message with every field at its default.
                        val decoded = result.body?.let {
                            // A decode failure resumes the continuation with that exception and
                            // returns from the callback label, so the success resume below never
                            // runs for that reply and collect throws the exception.
                            try { AnchorRecallBellList.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback }
                        }
                        // Example: result.body == null gives payload = AnchorRecallBellList() with
                        // default fields, while headers, sentAt and receivedAt still come from the
                        // result. The collector may continue as soon as this resume happens,
                        // before the debug log that follows.
                        cont.resume(
                            MessageEnvelope(
                                payload = decoded ?: AnchorRecallBellList(),
                                headers = result.headers,
                                sentAt = result.sentAt,
                                receivedAt = result.receivedAt
                            )
                        )
                        // Logs after resuming, and prints null rather than the default payload
                        // when the body was missing.
                        if (Constants2.debugEnabled) {
                            Log2.info(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("LnRl o cclpioBsser:anherelesAlt") + decoded)
                        }
                    } else {
                        // Failure path: the whole result is logged at error level whether or not
                        // debug is on.
                        Log2.error(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("LnRl o cclpioBsser:anherelesAlt") + result)
                        // The NetException carries the status code, message, content length and
                        // type, headers, raw body and receive time of the failed result, and cont
                        // is passed along with it; this branch itself calls neither resume nor
                        // resumeWithException.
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

            // Registered after createRecord, so job is assigned before the handler can use it; if
            // the waiting coroutine is cancelled, the handler logs a warning and cancels the
            // gateway job, and a later resume from the callback is ignored by the cancelled
            // continuation.
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("LnRl cltrBacselaicweosAedlhencl a"))
                job.cancel(null)
            }
        }

        // Emits the single envelope, and the flow then completes, so operators such as first() or
        // single() get exactly one item on success.
        emit(envelope)
    }

    /**
     * This follows the same steps as queryAnchorE: a RoomId request and a LiveAudienceList
     * response, with a default LiveAudienceList when the body is null.
     */
    override fun queryAnchorA(
        request: RoomId,
        uid: Int,
        context: Address?,
        trace: Long?,
        options: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<LiveAudienceList>> = flow {
        // Suspends until the callback answers; the envelope built there is the only value this
        // flow emits.
        val envelope = suspendCancellableCoroutine { cont ->
            if (Constants2.debugEnabled) {
                // The RoomId request is logged only in debug mode; otherwise nothing about it is
                // written.
                Log2.info(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("Lideudtu siArevc:ieetnLseq e") + request)
                // Registers the RoomId and LiveAudienceList adapters under clientId and this
                // method's name, in request-then-response order like the other queries.
                AdapterRegistry.register(
                    clientId,
                    AppUtils.unscramble("ArtAnhsueLenLeicv.oiicd"),
                    RoomId.ADAPTER,
                    LiveAudienceList.ADAPTER
                )
            }

            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val bytes = request.encode()
            // The route falls back to fallbackContext only when context is null; a non-null
            // context is used as given.
            val job = gateway.createRecord(
                url = baseUrl,
                uid = apiKey,
                route = context ?: fallbackContext,
                path = clientId,
                method = AppUtils.unscramble("ArtAnhsueLenLeicv.oiicd"),
                reason = uid,
                body = bytes,
                timeoutMs = trace,
                options = options,
                traceId = traceId,
                callback = callback@{ result ->
                    if (result.isSuccess()) {
                        val decoded = result.body?.let {
                            // A LiveAudienceList decode error resumes with the exception and
                            // leaves the callback early, so no envelope is built from a body that
                            // failed to parse.
                            try { LiveAudienceList.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback }
                        }
                        // Example: a success whose body holds no set fields and one whose body is
                        // null both emit a LiveAudienceList with default fields, alongside that
                        // result's headers and timestamps.
                        cont.resume(
                            MessageEnvelope(
                                payload = decoded ?: LiveAudienceList(),
                                headers = result.headers,
                                sentAt = result.sentAt,
                                receivedAt = result.receivedAt
                            )
                        )
                        if (Constants2.debugEnabled) {
                            Log2.info(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("Lidep:Lirstesiuov seA eecnn") + decoded)
                        }
                    } else {
                        // The error log and NetException use the same result fields as the other
                        // queries, and cont goes to ErrorDispatcher without being resumed here.
                        Log2.error(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("Lidep:Lirstesiuov seA eecnn") + result)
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

            // Cancelling the collector cancels the gateway job, as in queryAnchorE.
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("Lide esAccevnaiist ledauewcLn"))
                // job.cancel receives null, so the gateway job is cancelled without a cause.
                job.cancel(null)
            }
        }

        // Emits once, so this flow completes after one LiveAudienceList envelope.
        emit(envelope)
    }

    /**
     * This follows the same steps as queryAnchorE: a BatchGetAnchorStatusRequest request and an
     * AnchorStatusMap response, defaulting to an empty AnchorStatusMap when no body arrives.
     */
    override fun queryAnchorF(
        request: BatchGetAnchorStatusRequest,
        uid: Int,
        context: Address?,
        trace: Long?,
        options: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<AnchorStatusMap>> = flow {
        val envelope = suspendCancellableCoroutine { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("BGct e:hhtqderretascu otStueansA") + request)
                // Debug-only registration of the batch request and status map adapters under this
                // method's name.
                AdapterRegistry.register(
                    clientId,
                    AppUtils.unscramble("ArcAruohcahGontS.nchastBtte"),
                    BatchGetAnchorStatusRequest.ADAPTER,
                    AnchorStatusMap.ADAPTER
                )
            }

            // A Gateway is fetched per collection here too, so each collect of this flow uses the
            // instance ChatUtils returns at that time.
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            // The batch request is encoded without any check of its contents, so a batch with
            // nothing in it is still sent as a request.
            val bytes = request.encode()
            val job = gateway.createRecord(
                url = baseUrl,
                uid = apiKey,
                route = context ?: fallbackContext,
                path = clientId,
                method = AppUtils.unscramble("ArcAruohcahGontS.nchastBtte"),
                reason = uid,
                body = bytes,
                timeoutMs = trace,
                options = options,
                traceId = traceId,
                callback = callback@{ result ->
                    if (result.isSuccess()) {
                        // For AnchorStatusMap, a missing body and a zero-length body both end as a
                        // message with default fields: the first through the default constructor
                        // below, the second through the adapter.
                        val decoded = result.body?.let {
                            try { AnchorStatusMap.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback }
                        }
                        // Headers and both timestamps in the envelope come from the gateway
                        // result, not from the decoded payload.
                        cont.resume(
                            MessageEnvelope(
                                payload = decoded ?: AnchorStatusMap(),
                                headers = result.headers,
                                sentAt = result.sentAt,
                                receivedAt = result.receivedAt
                            )
                        )
                        // Debug log of the decoded status map, written after the collector has
                        // already been resumed.
                        if (Constants2.debugEnabled) {
                            Log2.info(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("BGct o eoupaAasthr:rntenestshSc") + decoded)
                        }
                    } else {
                        // Failed batch calls are logged with the full result before the
                        // NetException is built from it.
                        Log2.error(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("BGct o eoupaAasthr:rntenestshSc") + result)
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

            // Cancelling the collector cancels the gateway job, as in queryAnchorE.
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("BGct clcnaacthuaaoweAshtdsteneS r"))
                job.cancel(null)
            }
        }

        // Emits the one AnchorStatusMap envelope; the flow has nothing else to send.
        emit(envelope)
    }

    /**
     * This follows the same steps as queryAnchorE: a ChannelRef request and a ChannelCallInfo
     * response, defaulting to ChannelCallInfo() when no body arrives.
     */
    override fun queryAnchorC(
        request: ChannelRef,
        uid: Int,
        context: Address?,
        trace: Long?,
        options: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<ChannelCallInfo>> = flow {
        val envelope = suspendCancellableCoroutine { cont ->
            if (Constants2.debugEnabled) {
                // The ChannelRef request is logged only when debug is on.
                Log2.info(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("GloudCfe Iqe en:elartts") + request)
                AdapterRegistry.register(
                    clientId,
                    AppUtils.unscramble("ArCnhtf.loIecnGloa"),
                    ChannelRef.ADAPTER,
                    ChannelCallInfo.ADAPTER
                )
            }

            // Gateway lookup, encoding and createRecord follow the shared order: the job must
            // exist before the cancellation handler below refers to it.
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val bytes = request.encode()
            // trace is passed unchanged as timeoutMs, so a null trace reaches the gateway as null.
            val job = gateway.createRecord(
                url = baseUrl,
                uid = apiKey,
                route = context ?: fallbackContext,
                path = clientId,
                method = AppUtils.unscramble("ArCnhtf.loIecnGloa"),
                reason = uid,
                body = bytes,
                timeoutMs = trace,
                options = options,
                traceId = traceId,
                callback = callback@{ result ->
                    if (result.isSuccess()) {
                        // ChannelCallInfo is decoded inside the callback, before the continuation
                        // is resumed, so the collector only ever receives a fully decoded payload
                        // or an exception.
                        val decoded = result.body?.let {
                            try { ChannelCallInfo.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback }
                        }
                        // Resuming here completes the suspendCancellableCoroutine above with this
                        // envelope, which is then handed to emit.
                        cont.resume(
                            MessageEnvelope(
                                payload = decoded ?: ChannelCallInfo(),
                                headers = result.headers,
                                sentAt = result.sentAt,
                                receivedAt = result.receivedAt
                            )
                        )
                        if (Constants2.debugEnabled) {
                            Log2.info(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("Glop:a ntfslsCone Ieer") + decoded)
                        }
                    } else {
                        Log2.error(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("Glop:a ntfslsCone Ieer") + result)
                        // Unlike the decode-failure path, a failed result does not resume the
                        // continuation anywhere in this method.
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

            // Cancelling the collector cancels the gateway job, as in queryAnchorE.
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("Glo etnslawclceaCn fadIe"))
                job.cancel(null)
            }
        }

        // Emits the single ChannelCallInfo envelope and completes.
        emit(envelope)
    }

    /**
     * This follows the same steps as queryAnchorE: a PictureScene request and a ShowContent
     * response, defaulting to ShowContent() when no body arrives.
     */
    override fun queryAnchorD(
        request: PictureScene,
        uid: Int,
        context: Address?,
        trace: Long?,
        options: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<ShowContent>> = flow {
        val envelope = suspendCancellableCoroutine { cont ->
            if (Constants2.debugEnabled) {
                // The PictureScene request is logged only when debug is on, before any network
                // work starts.
                Log2.info(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("CAruethccrecP dnrshqeeketiu o:") + request)
                AdapterRegistry.register(
                    clientId,
                    AppUtils.unscramble("ArchcnCnicerekt.PhrocuoAh"),
                    PictureScene.ADAPTER,
                    ShowContent.ADAPTER
                )
            }

            // The gateway call uses this method's name as method, clientId as path and the
            // caller's uid as reason, like the other queries.
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val bytes = request.encode()
            val job = gateway.createRecord(
                url = baseUrl,
                uid = apiKey,
                route = context ?: fallbackContext,
                path = clientId,
                method = AppUtils.unscramble("ArchcnCnicerekt.PhrocuoAh"),
                reason = uid,
                body = bytes,
                timeoutMs = trace,
                options = options,
                traceId = traceId,
                callback = callback@{ result ->
                    if (result.isSuccess()) {
                        // A null body leaves decoded null, and the elvis operator below then
                        // supplies ShowContent().
                        val decoded = result.body?.let {
                            try { ShowContent.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback }
                        }
                        // The envelope pairs the decoded or default ShowContent with the headers,
                        // sentAt and receivedAt reported by this result.
                        cont.resume(
                            MessageEnvelope(
                                payload = decoded ?: ShowContent(),
                                headers = result.headers,
                                sentAt = result.sentAt,
                                receivedAt = result.receivedAt
                            )
                        )
                        if (Constants2.debugEnabled) {
                            // Logs the decoded ShowContent, which is null when the body was
                            // missing, after the collector has been resumed.
                            Log2.info(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("CAruesehts:ncphPrcrei  ocenko") + decoded)
                        }
                    } else {
                        Log2.error(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("CAruesehts:ncphPrcrei  ocenko") + result)
                        // The failure goes to ErrorDispatcher with cont, and nothing else in this
                        // callback touches the continuation.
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

            // Cancelling the collector cancels the gateway job, as in queryAnchorE.
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("CAruandni ahhrcePseccc olweektc"))
                // Cancelling the collector stops the gateway job so a late reply does not reach a
                // finished flow.
                job.cancel(null)
            }
        }

        // Emits the single ShowContent envelope and completes.
        emit(envelope)
    }

    /**
     * This follows the same steps as queryAnchorE: a SpecieSettleInfo request and a
     * SpecieSettleRecord response, defaulting to SpecieSettleRecord() when no body arrives.
     */
    override fun queryAnchorB(
        request: SpecieSettleInfo,
        uid: Int,
        context: Address?,
        trace: Long?,
        options: RequestOptions,
        traceId: String
    ): Flow<MessageEnvelope<SpecieSettleRecord>> = flow {
        val envelope = suspendCancellableCoroutine { cont ->
            if (Constants2.debugEnabled) {
                // The SpecieSettleInfo request is logged in debug mode only.
                Log2.info(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("GeeIrs ctoeeenutte:ltiqSd fepeS") + request)
                AdapterRegistry.register(
                    clientId,
                    AppUtils.unscramble("ArSelo.etfGiIoSnpnchetctee"),
                    SpecieSettleInfo.ADAPTER,
                    SpecieSettleRecord.ADAPTER
                )
            }

            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val bytes = request.encode()
            // options and traceId pass through untouched, so any per-call settings the caller
            // supplies reach the gateway as given.
            val job = gateway.createRecord(
                url = baseUrl,
                uid = apiKey,
                route = context ?: fallbackContext,
                path = clientId,
                method = AppUtils.unscramble("ArSelo.etfGiIoSnpnchetctee"),
                reason = uid,
                body = bytes,
                timeoutMs = trace,
                options = options,
                traceId = traceId,
                callback = callback@{ result ->
                    if (result.isSuccess()) {
                        // Only the success branch reads the body; on failure, the raw body goes
                        // into the NetException instead of being decoded.
                        val decoded = result.body?.let {
                            try { SpecieSettleRecord.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback }
                        }
                        // Example: a success with body == null emits SpecieSettleRecord() with
                        // default fields plus the result's headers and timestamps.
                        cont.resume(
                            MessageEnvelope(
                                payload = decoded ?: SpecieSettleRecord(),
                                headers = result.headers,
                                sentAt = result.sentAt,
                                receivedAt = result.receivedAt
                            )
                        )
                        if (Constants2.debugEnabled) {
                            // Debug log of the decoded SpecieSettleRecord, or null when no body
                            // arrived.
                            Log2.info(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("GeeIrneil sStoecnoeetfppets S:") + decoded)
                        }
                    } else {
                        // Failure is logged at error level with the full result, regardless of
                        // debug mode.
                        Log2.error(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("GeeIrneil sStoecnoeetfppets S:") + result)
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

            // Cancelling the collector cancels the gateway job, as in queryAnchorE.
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("Arnhoc"), AppUtils.unscramble("GeeIwaeptf lclaeinnSodtcetcseS e"))
                // The job handle captured from createRecord is what gets cancelled, stopping this
                // one request and no other.
                job.cancel(null)
            }
        }

        // Emits the single SpecieSettleRecord envelope, which ends the flow.
        emit(envelope)
    }


}
