/*
 * Sends one-shot RPC requests through a Gateway looked up from ChatUtils and exposes each reply as
 * a cold Flow that emits a single MessageEnvelope. Each collection suspends on a cancellable
 * coroutine and builds a callback that decodes the response body with the payload type's ADAPTER.
 * It then hands the request and that callback to Gateway.createRecord. A successful reply resumes
 * the coroutine with the envelope, a failed reply goes to ErrorDispatcher as a NetException, and
 * cancelling the collector cancels the gateway job.
 */
package app.banner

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
import V2.ErrorDispatcher
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the request parameters shared by both methods: accountId is sent as the url, sessionKey as
 * the uid and endpoint as the path, while defaultRoute is used whenever a caller passes a null
 * address.
 */
class RequestClient(
    val endpoint: String,
    val accountId: String,
    val sessionKey: String,
    val defaultRoute: Address,
) : ItemStreamService {

    /**
     * Every collection sends a new request and nothing is cached between collectors. The flow
     * either emits one envelope or throws the decode exception or whatever ErrorDispatcher passes
     * to the continuation.
     */
    override fun watch(
        message: TargetUid,
        mode: Int,
        address: Address?,
        timeout: Long?,
        options: RequestOptions,
        tag: String,
    ): Flow<MessageEnvelope<ImFreeTimesConfig>> = flow {
        val envelope = suspendCancellableCoroutine { cont ->
            val handler: (RpcResponse) -> Unit = callback@{ rpcResponse ->
                if (rpcResponse.isSuccess()) {
                    val payload = rpcResponse.body?.let {
                        // A decode failure resumes the continuation with the exception and returns
                        // from the callback label, so no envelope is built and the collector sees
                        // that exception.
                        try { ImFreeTimesConfig.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback }                        }
                    // A null body is not treated as an error: the envelope then carries a default
                    // ImFreeTimesConfig(), so an empty reply and a default-valued one look the
                    // same in the payload.
                    val envelope = MessageEnvelope(
                        payload = payload ?: ImFreeTimesConfig(),
                        headers = rpcResponse.headers,
                        sentAt = rpcResponse.sentAt,
                        receivedAt = rpcResponse.receivedAt,
                    )
                    // The result is handed back before the debug log runs, so debug output does
                    // not sit between the reply and the collector's resumption.
                    cont.resume(envelope)
                    if (Constants2.debugEnabled){
                        Log2.info(
                            AppUtils.unscramble("Im"),
                            AppUtils.unscramble("GaanrneDC sCigetfoeetihpols t:")+payload)}
                } else {
                    // Failed responses are logged whatever the debug flag says, and every response
                    // field is copied into the NetException so status, headers and body stay
                    // available to the caller.
                    Log2.error(AppUtils.unscramble("Im"),AppUtils.unscramble("GaanrneDC sCigetfoeetihpols t:") + rpcResponse)
                    ErrorDispatcher.resumeWithError(
                        NetException(
                            rpcResponse.statusCode,
                            rpcResponse.statusMessage,
                            rpcResponse.contentLength,
                            rpcResponse.contentType,
                            rpcResponse.headers,
                            rpcResponse.body,
                            rpcResponse.receivedAt,
                        ),
                        cont
                    )
                }
            }
            // Adapter registration runs only in debug mode and repeats on every call; building and
            // sending the request below does not depend on it.
            if (Constants2.debugEnabled){
                    Log2.info(AppUtils.unscramble("Im"),AppUtils.unscramble("Gaanrs tlgeeefutie:CtDqtd iehoC")+message)
                AdapterRegistry.register(
                    endpoint,
                    AppUtils.unscramble("ItDlieeo.tnCiGCamghaft"),
                    TargetUid.ADAPTER,
                    ImFreeTimesConfig.ADAPTER
                )
            }
            // The gateway is looked up on each call rather than held in a field.
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            // mode travels as reason and tag as traceId; the returned job is the handle that
            // cancellation uses below.
            val job = gateway.createRecord(
                url = accountId,
                uid = sessionKey,
                route = address ?: defaultRoute,
                path = endpoint,
                method = AppUtils.unscramble("ItDlieeo.tnCiGCamghaft"),
                reason = mode,
                body = message.encode(),
                timeoutMs = timeout,
                options = options,
                traceId = tag,
                callback = handler,
            )
            // Drop the pending request when the collector is cancelled
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("Im"),AppUtils.unscramble("Gaanwaehii ltCaeDfnCgdlcotcset e"))
                job.cancel() }
        }
        // Emission happens after the continuation resumes; if the collector was cancelled first,
        // the suspend call throws and this line is never reached.
        emit(envelope)
    }

    /**
     * Mirrors watch, but for TargetUid2 requests and TopCopywriterList responses. The same
     * null-body default and error path apply.
     */
    override fun subscribe(
        message: TargetUid2,
        mode: Int,
        address: Address?,
        timeout: Long?,
        options: RequestOptions,
        tag: String,
    ): Flow<MessageEnvelope<TopCopywriterList>> = flow {
        val envelope = suspendCancellableCoroutine { cont ->
            val handler: (RpcResponse) -> Unit = callback@{ rpcResponse ->
                if (rpcResponse.isSuccess()) {
                    val payload = rpcResponse.body?.let {
                        // As in watch, a decode failure ends the flow with that exception and
                        // skips the envelope.
                        try { TopCopywriterList.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback }                        }
                    val envelope = MessageEnvelope(
                        payload = payload ?: TopCopywriterList(),
                        headers = rpcResponse.headers,
                        sentAt = rpcResponse.sentAt,
                        receivedAt = rpcResponse.receivedAt,
                    )
                    // Resumes before logging, as in watch.
                    cont.resume(envelope)
                    if (Constants2.debugEnabled){
                        Log2.info(
                            AppUtils.unscramble("Im"),
                            AppUtils.unscramble("Gpwrp:orrsTiseyoC tep eoent")+payload)}
                } else {
                    // Logged unconditionally, like the failure path in watch, before the
                    // NetException is dispatched.
                    Log2.error(AppUtils.unscramble("Im"),AppUtils.unscramble("Gpwrp:orrsTiseyoC tep eoent") + rpcResponse)
                    ErrorDispatcher.resumeWithError(
                        NetException(
                            rpcResponse.statusCode,
                            rpcResponse.statusMessage,
                            rpcResponse.contentLength,
                            rpcResponse.contentType,
                            rpcResponse.headers,
                            rpcResponse.body,
                            rpcResponse.receivedAt,
                        ),
                        cont
                    )
                }
            }
            // Debug-only logging and adapter registration for the TargetUid2 and TopCopywriterList
            // pair; sending does not wait on it.
            if (Constants2.debugEnabled){
                    Log2.info(AppUtils.unscramble("Im"),AppUtils.unscramble("GpwrudTy sepreCe:reottotiq e")+message)
                AdapterRegistry.register(
                    endpoint,
                    AppUtils.unscramble("Itoi.prGprCmwoTyeet"),
                    TargetUid2.ADAPTER,
                    TopCopywriterList.ADAPTER
                )
            }
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            // Same argument mapping as watch; only the request type and the method name differ.
            val job = gateway.createRecord(
                url = accountId,
                uid = sessionKey,
                route = address ?: defaultRoute,
                path = endpoint,
                method = AppUtils.unscramble("Itoi.prGprCmwoTyeet"),
                reason = mode,
                body = message.encode(),
                timeoutMs = timeout,
                options = options,
                traceId = tag,
                callback = handler,
            )
            // Drop the pending request when the collector is cancelled
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("Im"),AppUtils.unscramble("Gpwr etpeceCtaersT lidayowcon"))
                job.cancel() }
        }
        // Reached only after a successful resume, so each collection emits at most one envelope.
        emit(envelope)
    }
}
