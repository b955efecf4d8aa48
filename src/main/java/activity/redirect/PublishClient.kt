/*
 * Implements ActivityRedirectService by sending each query as an encoded request through the
 * Gateway service's createRecord call, and turning its callback into a Flow that emits one value.
 * All three methods follow the same path. Each encodes the request and, only when
 * Constants2.debugEnabled is set, logs it and registers adapters. It then calls createRecord with
 * this client's clientId, sessionKey and endpoint, suspends until the callback resumes the
 * continuation, and emits the resulting envelope. Because the work sits inside a flow builder,
 * nothing is sent until the Flow is collected, and each collection sends a fresh request.
 */
package activity.redirect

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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import V2.ErrorDispatcher

/**
 * The four properties are set at construction and only read, so all per-call state lives in each
 * query's own continuation and handle.
 */
class PublishClient(
    @JvmField val endpoint: String,
    @JvmField val clientId: String,
    @JvmField val sessionKey: String,
    @JvmField val route: Address
) : ActivityRedirectService {

    /**
     * Returns a cold Flow that emits exactly one envelope per successful collection; a body that
     * fails to decode surfaces as an exception from collect, and a cancelled collector cancels the
     * request through the handle.
     */
    override fun queryRedirectB(
        request: ActivityRedirectEmpty,
        priority: Int,
        route: Address?,
        sessionId: Long?,
        options: RequestOptions?,
        traceId: String?
    ): Flow<MessageEnvelope<ActionLink>> = flow {
        // Bridges the callback from createRecord into a suspend point; the envelope is
        // emitted only after the callback resumes this continuation.
        val envelope = suspendCancellableCoroutine<MessageEnvelope<ActionLink>> { cont ->
            if (Constants2.debugEnabled) {
// The request object is appended to the log text, so its string form is what appears in debug
// output.
Log2.info(AppUtils.decode("Aiitvyct"), AppUtils.decode("Gmetrs eLneeaiutPe:AtPqgd oeocH") + request)
                // Runs only when debug is on; the method string registered here is the same one
                // passed to createRecord below, so change both together.
                AdapterRegistry.register(endpoint, AppUtils.decode("AieePiiGPAc.attmotLycovtHeng"),
                        ActivityRedirectEmpty.Companion.ADAPTER,
                        ActionLink.Companion.ADAPTER)
            }
            // The Gateway service is looked up on every call rather than held by the client.
            val nanoRpc = ChatUtils.getJointService(Gateway::class.java)
            // Encoding runs inside the suspend block before createRecord, so an exception from
            // encode propagates out of the flow and nothing is sent.
            val requestBytes = request.encode()
            // Only the route falls back to this client's value when null. Priority, sessionId,
            // options and traceId pass straight through as reason, timeoutMs, options and traceId.
            // The returned handle is kept only for cancellation.
            val handle = nanoRpc.createRecord(
                url = clientId,
                uid = sessionKey,
                route = route ?: this@PublishClient.route,
                path = endpoint,
                method = AppUtils.decode("AieePiiGPAc.attmotLycovtHeng"),
                reason = priority,
                body = requestBytes,
                timeoutMs = sessionId,
                options = options,
                traceId = traceId
            ) callback@{ resp ->
                if (resp.isSuccess()) {
                    // A decode failure resumes the continuation with that exception and returns
                    // from the labelled callback, so no envelope is built; a null body skips
                    // decoding and leaves data null.
                    val data = resp.body?.let { try { ActionLink.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                    // A missing body becomes a default ActionLink(), so a successful response
                    // always yields an envelope even without a payload; headers and both
                    // timestamps are copied from the response.
                    val envelope = MessageEnvelope(
                        data ?: ActionLink(),
                        resp.headers,
                        resp.sentAt,
                        resp.receivedAt
                    )
                    // The continuation is resumed before the debug log runs, so the collector may
                    // already be handling the envelope while the line is written.
                    cont.resume(envelope)
                    if (Constants2.debugEnabled) {
Log2.info(AppUtils.decode("Aiitvyct"), AppUtils.decode("GmetrnePA sHPneeioaetoopcLs g:") + data)
                    }
                } else {
// Failures are logged as errors whatever the debug flag, with the whole response appended.
Log2.error(AppUtils.decode("Aiitvyct"), AppUtils.decode("GmetrnePA sHPneeioaetoopcLs g:") + resp)
                    // The continuation is passed on rather than resumed here, so how a failed call
                    // completes depends on ErrorDispatcher. The NetException carries the status,
                    // content details, headers, body and receipt time from the response.
                    ErrorDispatcher.dispatch(
                        NetException(
                            resp.statusCode,
                            resp.statusMessage,
                            resp.contentLength,
                            resp.contentType,
                            resp.headers,
                            resp.body,
                            resp.receivedAt
                        ),
                        cont
                    )
                }
            }
            // Cancelling the collecting coroutine also cancels the request through the handle
            // returned by createRecord.
            cont.invokeOnCancellation {
Log2.warn(AppUtils.decode("Aiitvyct"), AppUtils.decode("GmetwaeoPo leAaePinHndLcctcseg a"))
                handle.cancel()
            }
        }
        // Runs once per collection, outside the suspend block, after the callback has resumed with
        // an envelope.
        emit(envelope)
    }

    /**
     * Same request flow as queryRedirectB, with EmptyMessage in and LpfrActInfo out.
     */
    override fun queryRedirectC(
        request: EmptyMessage,
        priority: Int,
        route: Address?,
        sessionId: Long?,
        options: RequestOptions?,
        traceId: String?
    ): Flow<MessageEnvelope<LpfrActInfo>> = flow {
        // Repeats the queryRedirectB steps with different types, method string and log texts, so
        // keeping the three methods in step means editing each body.
        val envelope = suspendCancellableCoroutine<MessageEnvelope<LpfrActInfo>> { cont ->
            if (Constants2.debugEnabled) {
Log2.info(AppUtils.decode("Aiitvyct"), AppUtils.decode("RsPFCeudrwiaeeeitr:Lr  rrtcqhgoshsefee") + request)
                // This registered method string is the same one passed to createRecord below.
                AdapterRegistry.register(endpoint, AppUtils.decode("AiehrihcyePrrvrittfca.wgssRCotiLFee"),
                        EmptyMessage.Companion.ADAPTER,
                        LpfrActInfo.Companion.ADAPTER)
            }
            val nanoRpc = ChatUtils.getJointService(Gateway::class.java)
            val requestBytes = request.encode()
            val handle = nanoRpc.createRecord(
                url = clientId,
                uid = sessionKey,
                route = route ?: this@PublishClient.route,
                path = endpoint,
                method = AppUtils.decode("AiehrihcyePrrvrittfca.wgssRCotiLFee"),
                reason = priority,
                body = requestBytes,
                timeoutMs = sessionId,
                options = options,
                traceId = traceId
            ) callback@{ resp ->
                if (resp.isSuccess()) {
                    // A decode error resumes with the exception; a null body falls back to an
                    // empty LpfrActInfo() on the next step.
                    val data = resp.body?.let { try { LpfrActInfo.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                    val envelope = MessageEnvelope(
                        data ?: LpfrActInfo(),
                        resp.headers,
                        resp.sentAt,
                        resp.receivedAt
                    )
                    cont.resume(envelope)
                    if (Constants2.debugEnabled) {
Log2.info(AppUtils.decode("Aiitvyct"), AppUtils.decode("RsPFCep:errrs Leaofihnhseogetrric ews") + data)
                    }
                } else {
Log2.error(AppUtils.decode("Aiitvyct"), AppUtils.decode("RsPFCep:errrs Leaofihnhseogetrric ews") + resp)
                    // As in queryRedirectB, the continuation goes to ErrorDispatcher along with a
                    // NetException built from the failed response.
                    ErrorDispatcher.dispatch(
                        NetException(
                            resp.statusCode,
                            resp.statusMessage,
                            resp.contentLength,
                            resp.contentType,
                            resp.headers,
                            resp.body,
                            resp.receivedAt
                        ),
                        cont
                    )
                }
            }
            // This is registered after createRecord has returned, so the handle is already
            // assigned when the cancellation handler calls it.
            cont.invokeOnCancellation {
Log2.warn(AppUtils.decode("Aiitvyct"), AppUtils.decode("RsPFCe efoehwnewrgariaceiadscrsce rlLth"))
                handle.cancel()
            }
        }
        emit(envelope)
    }

    /**
     * Same request flow as queryRedirectB, with the scene message in and the item list out.
     */
    override fun queryRedirectA(
        request: ActivityRedirectSceneMessage,
        priority: Int,
        route: Address?,
        sessionId: Long?,
        options: RequestOptions?,
        traceId: String?
    ): Flow<MessageEnvelope<ActivityRedirectItemList>> = flow {
        // Same steps again, typed for ActivityRedirectSceneMessage in and ActivityRedirectItemList
        // out.
        val envelope = suspendCancellableCoroutine<MessageEnvelope<ActivityRedirectItemList>> { cont ->
            if (Constants2.debugEnabled) {
Log2.info(AppUtils.decode("Aiitvyct"), AppUtils.decode("Lcti e:Ayeqdtereirstc Rtdsueiitv") + request)
                // Must match the method string sent in createRecord below, or debug decoding would
                // use adapters registered under a different name.
                AdapterRegistry.register(endpoint, AppUtils.decode("Aiityrt.cRctAecstiiettiLyvivd"),
                        ActivityRedirectSceneMessage.Companion.ADAPTER,
                        ActivityRedirectItemList.Companion.ADAPTER)
            }
            val nanoRpc = ChatUtils.getJointService(Gateway::class.java)
            val requestBytes = request.encode()
            val handle = nanoRpc.createRecord(
                url = clientId,
                uid = sessionKey,
                route = route ?: this@PublishClient.route,
                path = endpoint,
                method = AppUtils.decode("Aiityrt.cRctAecstiiettiLyvivd"),
                reason = priority,
                body = requestBytes,
                timeoutMs = sessionId,
                options = options,
                traceId = traceId
            ) callback@{ resp ->
                if (resp.isSuccess()) {
                    // A failed decode resumes with the exception and skips the envelope; a null
                    // body becomes an empty ActivityRedirectItemList().
                    val data = resp.body?.let { try { ActivityRedirectItemList.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback } }
                    val envelope = MessageEnvelope(
                        data ?: ActivityRedirectItemList(),
                        resp.headers,
                        resp.sentAt,
                        resp.receivedAt
                    )
                    // After resume, the flow below emits this envelope; the debug log that follows
                    // does not delay it.
                    cont.resume(envelope)
                    if (Constants2.debugEnabled) {
Log2.info(AppUtils.decode("Aiitvyct"), AppUtils.decode("Lcti o tRcpivrssyr:enieietesAdt") + data)
                    }
                } else {
Log2.error(AppUtils.decode("Aiitvyct"), AppUtils.decode("Lcti o tRcpivrssyr:enieietesAdt") + resp)
                    // Error responses are not turned into envelopes; the flow's outcome then rests
                    // on what ErrorDispatcher does with the continuation.
                    ErrorDispatcher.dispatch(
                        NetException(
                            resp.statusCode,
                            resp.statusMessage,
                            resp.contentLength,
                            resp.contentType,
                            resp.headers,
                            resp.body,
                            resp.receivedAt
                        ),
                        cont
                    )
                }
            }
            // Cancellation logs a warning and cancels the pending request through the handle.
            cont.invokeOnCancellation {
Log2.warn(AppUtils.decode("Aiitvyct"), AppUtils.decode("Lcti cltiracsycaiRwevsAedtientd e"))
                handle.cancel()
            }
        }
        // Emits the single envelope; the flow completes right after, so collectors receive exactly
        // one item on success.
        emit(envelope)
    }
}
