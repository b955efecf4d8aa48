/*
 * Sends one PageRequest through the gateway and exposes the reply as a cold Flow that emits a
 * single UserAvatarPage envelope. Each collection suspends, issues the call, and resumes from the
 * gateway callback with either the envelope or an error. Cancelling the collector also cancels the
 * gateway call. In debug mode it logs the traffic and registers the adapters for this service.
 */
package app.photowall.proto

import V2.ErrorDispatcher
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
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 通过网关发送分页请求的客户端
 */
class StreamClient(
    @JvmField val serviceName: String,
    @JvmField val serviceGroup: String,
    @JvmField val serviceVersion: String,
    @JvmField val defaultAddress: Address,
) : PhotoWallRequest {

    /**
     * 发送分页请求，并以 Flow 形式返回一次响应
     *
     * @param serviceMethod 目标地址，为 null 时使用 [defaultAddress]
     */
    override fun streamResponses(
        request: PageRequest,
        method: Int,
        serviceMethod: Address?,
        retryCount: Long?,
        options: RequestOptions,
        user: String,
    ): Flow<MessageEnvelope<UserAvatarPage>> = flow {
        // Nothing is sent until the flow is collected, and each collection makes a new call.
        val response = suspendCancellableCoroutine<MessageEnvelope<UserAvatarPage>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.unscramble("PWollhoat"), AppUtils.unscramble("PWiieudtVcrtoduehe :leot rlesaPqo") + request)
                // While debugging is enabled, this registration runs again on every collection.
                AdapterRegistry.register(serviceName, AppUtils.unscramble("PWPWiieaolPhlaoohdrtcle.uVltoot"), PageRequest.ADAPTER, UserAvatarPage.ADAPTER)
            }

            val gateway = ChatUtils.getJointService(Gateway::class.java)
            // An explicit serviceMethod wins, and null falls back to defaultAddress. retryCount is
            // passed as timeoutMs and user is passed as traceId.
            val call = gateway.createRecord(
                serviceGroup,
                serviceVersion,
                serviceMethod ?: defaultAddress,
                serviceName,
                AppUtils.unscramble("PWPWiieaolPhlaoohdrtcle.uVltoot"),
                method,
                request.encode(),
                timeoutMs = retryCount,
                options = options,
                traceId = user,
            ) callback@{ kr: RpcResponse ->
                if (kr.isSuccess()) {
                    // A null body skips decoding, and the envelope then carries UserAvatarPage().
                    val ud = kr.body?.let {
                        // A decode failure resumes the continuation with the exception and returns
                        // from the callback, so no envelope is built and the continuation is not
                        // resumed a second time.
                        try { UserAvatarPage.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback }
                    }
                    val msgErr = MessageEnvelope(
                        ud ?: UserAvatarPage(),
                        kr.headers,
                        kr.sentAt,
                        kr.receivedAt
                    )
                    // The result is delivered before the debug log line runs.
                    continuation.resume(msgErr)

                    if (Constants2.debugEnabled) {
                        Log2.info(AppUtils.unscramble("PWollhoat"), AppUtils.unscramble("PWiiep:odteeao slcotu enPosrhVrl") + ud)
                    }
                } else {
                    Log2.error(AppUtils.unscramble("PWollhoat"), AppUtils.unscramble("PWiiep:odteeao slcotu enPosrhVrl") + kr)
                    // Any response that is not a success becomes a NetException carrying its
                    // status, content details, headers and body, and is then handed to
                    // ErrorDispatcher together with the continuation.
                    ErrorDispatcher.resumeWithError(
                        NetException(
                            kr.statusCode,
                            kr.statusMessage,
                            kr.contentLength,
                            kr.contentType,
                            kr.headers,
                            kr.body, kr.receivedAt
                        ),
                        continuation
                    )
                }
            }

            // This handler is registered after the call exists, so cancelling the collecting
            // coroutine logs a warning and cancels that same gateway call.
            continuation.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("PWollhoat"), AppUtils.unscramble("PWiie eolP adlcalatctonVwosehedrcu"))
                call.cancel(null)
            }
        }
        // Emits exactly one value, after which the flow completes.
        emit(response)
    }

}
