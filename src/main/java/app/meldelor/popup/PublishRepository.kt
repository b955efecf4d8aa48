/*
 * Sends three kinds of request through the shared Gateway service and turns each callback-style
 * reply into a cold Flow that emits one MessageEnvelope. Every method follows the same path:
 * encode the request, call createRecord with the instance's fixed tag, userId, sessionId and
 * defaultTarget, then bridge the callback into a suspended coroutine. A success resumes it with
 * the decoded payload plus the response headers and timestamps, while a failure wraps the response
 * fields in a NetException for ErrorDispatcher. Cancelling the collector cancels the gateway task,
 * and debug mode adds logging and adapter registration before the call.
 */
package app.meldelor.popup

import V2.ErrorDispatcher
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
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 发布仓库：所有接口统一走 Gateway.createRecord，不同接口仅差异 adapter 与请求/响应类型。
 *
 * 通用参数：
 * - target：默认使用构造传入的 defaultTarget，可被方法参数覆写。
 * - expire：过期时间，可空。
 * - traceId：链路追踪 ID，可空。
 */
class PublishRepository(
    private val tag: String,
    private val userId: String,
    private val sessionId: String,
    private val defaultTarget: Address
) : ApiService {

    /**
     * Nothing is sent until the Flow is collected, and each new collection issues a fresh
     * createRecord call; the Flow emits one GuidePopup envelope and then completes.
     */
    override fun watchSessions(
        data: LivePopup,
        mode: Int,
        target: Address?,
        expire: Long?,
        options: RequestOptions?,
        traceId: String?
    ): Flow<MessageEnvelope<GuidePopup>> = flow {
        // suspendCancellableCoroutine holds the flow until the gateway callback resumes cont, so
        // emit receives exactly the value that callback produces.
        emit(suspendCancellableCoroutine { cont ->
            val adapterName = AppUtils.unscramble("AaGavicognibttift")
            val supplier = AppUtils.unscramble("GSctiguddAiteeeiGr:no  tbtvqeadsfneiau")

            // Logging the request and registering the LivePopup/GuidePopup adapter pair under this
            // tag happen only in debug mode; the request itself does not depend on this block.
            if (Constants2.debugEnabled) {
                Log2.info(adapterName, supplier + data)
                AdapterRegistry.register(
                    tag,
                    AppUtils.unscramble("AaGainiottobdAtfiiGdiai.cGvgtbfeguntiSnteacv"),
                    LivePopup.ADAPTER,
                    GuidePopup.ADAPTER
                )
            }
            // The Gateway is looked up again on every collection instead of being cached in a
            // field.
            val gateway = ChatUtils.getJointService(Gateway::class.java)

            // The request is serialized once, before the call, so later changes to data do not
            // affect what is sent.
            val requestBody = data.encode()
            // A null target falls back to the constructor's defaultTarget, and expire is passed
            // unchanged as timeoutMs, so null stays null; the returned task is kept for the
            // cancellation hook below.
            val task = gateway.createRecord(
                url = userId,
                uid = sessionId,
                route = target ?: defaultTarget,
                path = tag,
                method = AppUtils.unscramble("AaGainiottobdAtfiiGdiai.cGvgtbfeguntiSnteacv"),
                reason = mode,
                body = requestBody,
                timeoutMs = expire,
                options = options,
                traceId = traceId
            ) callback@{ res ->
                if (res.isSuccess()) {
                    // If res.body is null, decoding is skipped and respObj stays null.
                    val respObj = res.body?.let {
                        // A decode failure resumes cont with the exception, which the collector
                        // then receives as a thrown error, and the labelled return skips the
                        // success resume below so cont is never resumed twice.
                        try { GuidePopup.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback }
                    }

                    // With a null body the payload falls back to a default-constructed
                    // GuidePopup(), so collectors always get a non-null payload.
                    cont.resume(
                        MessageEnvelope(
                            payload = respObj ?: GuidePopup(),
                            headers = res.headers,
                            sentAt = res.sentAt,
                            receivedAt = res.receivedAt
                        )
                    )

                    if (Constants2.debugEnabled) {
                        Log2.info(
                            adapterName,
                            AppUtils.unscramble("GSctigp:etobs natoiifnenedauGdriv eAs") + respObj
                        )
                    }
                } else {
                    // The whole response object is logged at error level whether or not debug mode
                    // is on.
                    Log2.error(adapterName, AppUtils.unscramble("GSctigp:etobs natoiifnenedauGdriv eAs") + res)
                    // The response's status, content and header fields are copied into a
                    // NetException and passed along with cont, so this branch does not resume the
                    // continuation itself.
                    ErrorDispatcher.dispatchError(
                        NetException(
                            res.statusCode,
                            res.statusMessage,
                            res.contentLength,
                            res.contentType,
                            res.headers,
                            res.body,
                            res.receivedAt
                        ), cont
                    )
                }
            }

            // Runs if the collecting coroutine is cancelled while waiting, logging a warning and
            // cancelling the gateway task so the request does not outlive its caller.
            cont.invokeOnCancellation { it ->
                Log2.warn(adapterName, AppUtils.unscramble("GSctig eidafwnuAoaaditceiadnctsve blnGe"))
                task.cancel(null)
            }
        })
    }

    /**
     * Same request flow as watchSessions, but it sends a GuideTip and decodes a GuideConfig, with
     * its own registered method name and log texts.
     */
    override fun watchMessages(
        data: GuideTip,
        mode: Int,
        target: Address?,
        expire: Long?,
        options: RequestOptions?,
        traceId: String?
    ): Flow<MessageEnvelope<GuideConfig>> = flow {
        emit(suspendCancellableCoroutine { cont ->
            val adapterName = AppUtils.unscramble("AaGavicognibttift")
            // This label prefixes both the debug log of a decoded response and the error log of a
            // failed one.
            val supplier = AppUtils.unscramble("CSuisecGpohw shT:iponekede r")
            if (Constants2.debugEnabled) {
                Log2.info(adapterName, AppUtils.unscramble("CSuiqeewTu:heehiecpdd rGo tks") + data)
                AdapterRegistry.register(
                    tag,
                    AppUtils.unscramble("AaGaeodcithwTvfcutikeoCibGni.tighpS"),
                    GuideTip.ADAPTER,
                    GuideConfig.ADAPTER
                )
            }

            val gateway = ChatUtils.getJointService(Gateway::class.java)

            val requestBody = data.encode()
            val task = gateway.createRecord(
                url = userId,
                uid = sessionId,
                route = target ?: defaultTarget,
                path = tag,
                method = AppUtils.unscramble("AaGaeodcithwTvfcutikeoCibGni.tighpS"),
                reason = mode,
                body = requestBody,
                timeoutMs = expire,
                options = options,
                traceId = traceId
            ) callback@{ res ->
                if (res.isSuccess()) {
                    // Decode errors resume cont exceptionally and return early; a null body leaves
                    // respObj null.
                    val respObj = res.body?.let {
                        try { GuideConfig.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback }
                    }

                    // A missing body yields a default GuideConfig() rather than a null payload.
                    cont.resume(
                        MessageEnvelope(
                            payload = respObj ?: GuideConfig(),
                            headers = res.headers,
                            sentAt = res.sentAt,
                            receivedAt = res.receivedAt
                        )
                    )

                    if (Constants2.debugEnabled) {
                        Log2.info(adapterName, supplier+ respObj)
                    }
                } else {
                    Log2.error(adapterName, supplier + res)
                    // Failure responses become a NetException built from the same seven response
                    // fields that watchSessions uses.
                    ErrorDispatcher.dispatchError(
                        NetException(
                            res.statusCode,
                            res.statusMessage,
                            res.contentLength,
                            res.contentType,
                            res.headers,
                            res.body,
                            res.receivedAt
                        ), cont
                    )
                }
            }

            // Cancelling the collector cancels the pending gateway task.
            cont.invokeOnCancellation {
                Log2.warn(adapterName, AppUtils.unscramble("CSuischoeaeciwlhpnw e kaTdcdGe"))
                task.cancel(null)
            }
        })
    }

    /**
     * Third variant of the same request path: it sends a RoomTabInfo and resumes with an
     * ActivationPopup envelope.
     */
    override fun watchStatus(
        data: RoomTabInfo,
        mode: Int,
        target: Address?,
        expire: Long?,
        options: RequestOptions?,
        traceId: String?
    ): Flow<MessageEnvelope<ActivationPopup>> = flow {
        // The flow suspends here until the gateway callback resumes cont exactly once, either with
        // a value or with an exception.
        emit(suspendCancellableCoroutine { cont ->
            val adapterName = AppUtils.unscramble("AaGavicognibttift")
            val supplier = AppUtils.unscramble("Gtif o inapeatstor:GnvetegbsciA")

            if (Constants2.debugEnabled) {
                Log2.info(adapterName, AppUtils.unscramble("Gtif e:cobqdiGrevtsAa ntitueetga") + data)
                AdapterRegistry.register(
                    tag,
                    AppUtils.unscramble("AaGatvnbingcitvfetai.agitftotioiAGGtbc"),
                    RoomTabInfo.ADAPTER,
                    ActivationPopup.ADAPTER
                )
            }

            val gateway = ChatUtils.getJointService(Gateway::class.java)

            // The request is encoded before the call, and target ?: defaultTarget picks the route.
            val requestBody = data.encode()
            val task = gateway.createRecord(
                url = userId,
                uid = sessionId,
                route = target ?: defaultTarget,
                path = tag,
                method = AppUtils.unscramble("AaGatvnbingcitvfetai.agitftotioiAGGtbc"),
                reason = mode,
                body = requestBody,
                timeoutMs = expire,
                options = options,
                traceId = traceId
            ) callback@{ res ->
                if (res.isSuccess()) {
                    // A null body skips decoding; a body that fails to decode resumes cont with
                    // the exception and returns from the callback.
                    val respObj = res.body?.let {
                        try { ActivationPopup.ADAPTER.decode(it) } catch (e: Exception) { cont.resumeWithException(e); return@callback }
                    }

                    // A missing body produces a default-constructed ActivationPopup() as the
                    // payload, with headers and timestamps still taken from res.
                    cont.resume(
                        MessageEnvelope(
                            payload = respObj ?: ActivationPopup(),
                            headers = res.headers,
                            sentAt = res.sentAt,
                            receivedAt = res.receivedAt
                        )
                    )

                    if (Constants2.debugEnabled) {
                        Log2.info(adapterName, supplier + respObj)
                    }
                } else {
                    // On failure the response is logged and ErrorDispatcher receives both the
                    // NetException and cont.
                    Log2.error(adapterName, supplier + res)
                    ErrorDispatcher.dispatchError(
                        NetException(
                            res.statusCode,
                            res.statusMessage,
                            res.contentLength,
                            res.contentType,
                            res.headers,
                            res.body,
                            res.receivedAt
                        ), cont
                    )
                }
            }

            // Registered after createRecord returns, this hook cancels the gateway task if
            // collection is cancelled while the reply is pending.
            cont.invokeOnCancellation {
                Log2.warn(adapterName, AppUtils.unscramble("Gtif clAttactoaaenweascbdgvenii G"))
                task.cancel(null)
            }
        })
    }
}
