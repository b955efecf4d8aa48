/*
 * Runs one RPC request. It builds an RpcRequest and the public parameters from the session, sends
 * them with the payload through the session client, then passes the response to resultHandler on
 * either the main or the default dispatcher.
 */
package app.chat.transport

import app.chat.protocol.RequestSerializer
import app.chat.protocol.ForegroundTracker
import app.chat.protocol.PubParaUtil
import app.model5.Address
import app.model5.PayloadType
import app.model5.RequestOptions
import app.model5.RpcRequest
import app.model5.RpcResponse
import com.normetra.lib.scommon.CompressType
import com.normetra.lib.scommon.RPCReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatSendJob(
    private val session: RpcService,
    private val channelId: String?,
    private val sessionKey: String?,
    private val compressType: CompressType,
    private val reason: RPCReason,
    private val message: String?,
    private val seqId: Long?,
    private val eventName: String?,
    private val extra: String?,
    private val encryptType: Address?,
    private val payload: ByteArray?,
    private val format: PayloadType,
    private val protocol: RequestOptions?,
    private val withDelay: Boolean,
    private val resultHandler: (RpcResponse) -> Unit,
) {
    suspend fun run() {
        val clientVersion = session.clientLazy.value.version()
        val element = compressType
        // The background flag is the inverse of ForegroundTracker.isForeground at the moment the
        // request is built.
        val request = RpcRequest(
            clientVersion,
            channelId,
            sessionKey,
            null,
            element,
            !ForegroundTracker.isForeground,
            reason,
            RequestSerializer(message, reason, channelId),
        )
        val config = session.config
        // Both appContext and config are force-unwrapped, so the session must be initialized
        // before run. A null throws before any request is sent.
        val pubPara = PubParaUtil.buildPubParaInfo(session.appContext!!, config!!)
        // An explicit seqId replaces the configured timeoutMillis in this argument. For example, a
        // null seqId with a timeout of 10000 passes 10000.
        val longValue = seqId ?: config.timeoutMillis


        val token = config.source?.getToken()
        val response = session.clientLazy.value.fetchItems(
            clientVersion,
            longValue,
            eventName,
            extra,
            encryptType,
            token,
            pubPara,
            request,
            payload,
            format,
            protocol,
        )

        // the result is delivered on the main thread when requested, otherwise on the default pool
        val dispatcher = if (withDelay) Dispatchers.Main else Dispatchers.Default
        withContext(dispatcher) {
            resultHandler(response)
        }
    }
}
