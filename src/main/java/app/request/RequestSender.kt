/*
 * Sends an RPC through the Transport service and turns its reply into an RpcResponse. dispatch
 * runs DispatchRequest under withTimeout and, when the time runs out, returns an error response
 * with code 100002 instead of throwing. sendEncrypted encodes the options and request for the
 * payload type and calls Transport.request. It then records the envelope's session on the session
 * registered under requestId. Finally it decodes an optional RspNotifyControl from the envelope's
 * response token, hands it to RspNotifyHandler, and copies its fields into the response.
 */
package app.request

import android.util.Base64
import app.chat.compose.ChatUtils
import app.chat.protocol.Log2
import app.prefs2.JsonUtil
import app.live.dispatch.ErrorCodes
import app.model5.Dispatcher
import app.model5.PayloadType
import app.model5.RpcFrame
import app.model5.RpcResponse
import app.model7.SessionRegistry
import app.notify2.RspNotifyHandler
import app.support.CommonHelpers
import app.text.StringFieldAppender
import app.transport2.Transport
import app.util3.AppUtils
import com.normetra.lib.scommon.CompressType
import com.normetra.lib.scommon.RspNotifyControl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Sends RPC operations. Call [sendEncrypted] for sending; it applies codec per payload type and builds [RpcResponse].
 */
class RequestSender : Dispatcher {

    /**
     * ResultCallback also logs under this tag, through its client.
     */
    val logTag = AppUtils.unscramble("RsetutoteepnqeIcrr")
    @JvmField
    val serviceLazy = lazy {
        // The Transport service is resolved on the first sendEncrypted call and reused by every
        // later call.
        ChatUtils.getJointService(Transport::class.java)
    }

    /**
     * Sends the target's frame within the frame's timeout. On timeout, logs and returns an error response.
     */
    override suspend fun dispatch(target: InterceptorChain): RpcResponse {
        val op = target.config
        return try {
            withTimeout(
                op.requestId,
                DispatchRequest(op, this@RequestSender, target, null) as suspend CoroutineScope.() -> RpcResponse
            )
        } catch (e: TimeoutCancellationException) {
            // Only the timeout is caught here; any other exception from the dispatch reaches the
            // caller.
            Log2.info(logTag, AppUtils.unscramble("ti dska") + target.id() + AppUtils.unscramble(" ottemu!i "))
            RpcResponse(
                100002,
                ErrorCodes.buildMessage(
                    StringBuilder().apply {
                        // The message names the request's host and path, so a timeout can be
                        // traced to its endpoint.
                        append(AppUtils.unscramble("rsr:tiuveeescq(e"))
                        StringFieldAppender.appendField(this, op.request.host, ",hm:d toe")
                        StringFieldAppender.appendField(this, op.request.path, ") n i")
                    },
                    op.requestId,
                    "mm!e tusiot"
                ),
                receivedAt = op.request.id
            )
        }
    }

    companion object {
        /**
         * Sends [id] through [Transport.request], stores the envelope's info on the request's session,
         * parses RspNotifyControl and returns [RpcResponse].
         */
        @JvmStatic
        suspend fun sendEncrypted(
            client: RequestSender,
            requestId: Long,
            id: RpcFrame
        ): RpcResponse {
            val op = id
            // For PROTOBUF the codec turns bytes into their Base64 text as UTF-8 bytes; for any
            // other type it returns them unchanged.
            val codec: (ByteArray) -> ByteArray = run {
                var bytes: (ByteArray) -> ByteArray = { raw ->
                    if (op.error == PayloadType.PROTOBUF) {
                        CommonHelpers.encodeBase64(raw).toByteArray(Charsets.UTF_8)
                    } else {
                        raw
                    }
                }
                bytes
            }
            val serviceName = op.serviceName
            val transport = client.serviceLazy.value
            val serviceMethodName = op.traceId
            val options = op.options
            // Options and request are first serialized by their own codec for the payload type and
            // then passed through the codec above; op.body is sent as it is.
            val encodedOptions = codec(options.codec(options, op.error))
            val request = op.request
            val encodedPath = codec(request.callback(request, op.error))
            // serviceName!! throws before anything is sent when the frame has no service name.
            val envelope = transport.request(
                serviceName!!,
                serviceMethodName,
                op.error,
                encodedOptions,
                encodedPath,
                op.body
            )

            // When no session is registered under requestId, the envelope's session is not stored
            // anywhere.
            SessionRegistry.sessions[requestId]?.responseInfo = envelope.session

            // These stay null when the envelope has no response token. Defaults are then applied when
            // the response is built.
            var controlResult: Long? = null
            var controlMessage: String? = null
            var tmpToast: Map<String, String>? = null
            var controlEncrypt: String? = null
            var controlTs: Long? = null
            var controlCompress: CompressType? = null
            (envelope.responseToken)?.let { keyBytes ->
                val bytes = when (op.error) {
                    // For both types the token is Base64 text: here it decodes to protobuf bytes,
                    // and for JSON it decodes to a JSON string.
                    PayloadType.PROTOBUF -> {
                        val bytes =
                            String(keyBytes, Charsets.UTF_8).let { Base64.decode(it, Base64.NO_WRAP) }
                        RspNotifyControl.ADAPTER.decode(bytes)
                    }

                    PayloadType.JSON ->
                        JsonUtil.gson.getAdapter(RspNotifyControl::class.java)
                            .fromJson(
                                String(keyBytes, Charsets.UTF_8).let {
                                    Base64.decode(
                                        it,
                                        Base64.NO_WRAP
                                    )
                                }
                                    .toString(Charsets.UTF_8)
                            )
                }
                (ChatUtils.getJointService(RspNotifyHandler::class.java)).setControl(bytes)
                // RspNotifyHandler receives the whole control before its fields are copied. Any of
                // these fields may be null when absent from the control.
                controlResult = bytes.result?.code
                controlMessage = bytes.result?.message
                val params =
                        bytes.toast?.msg
                tmpToast = params
                controlEncrypt = bytes.encrypt
                controlTs = (bytes.ts_ms)
                controlCompress = (bytes.compress)
            }
            // Without a token, or with a field missing, the result code becomes -1, the timestamp
            // 0 and the compression COMPRESS_TYPE_NONE. The message, toast and encrypt values stay
            // null.
            return RpcResponse(
                envelope.statusCode,
                envelope.error,
                controlResult ?: -1L,
                controlMessage,
                tmpToast,
                envelope.payloadBytes,
                controlEncrypt,
                controlCompress ?: CompressType.COMPRESS_TYPE_NONE,
                controlTs ?: 0L,
                request.id
            )
        }
    }
}
