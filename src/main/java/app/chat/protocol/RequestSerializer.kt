package app.chat.protocol

import app.json.GsonHelper
import app.model5.PayloadType
import app.model5.RpcRequest
import com.normetra.lib.scommon.RPCReason
import com.normetra.lib.scommon.ReqControl
import kotlin.jvm.functions.Function2

/**
 * A request's control header in the call's payload type (RpcRequest.callback, which RequestSender
 * and RequestLogger call): the service is [timestamp] (both callers pass the request's host there),
 * the method the request's path, the sequence id its id, the encryption its key reference (token),
 * the background flag its retryable flag, and [context] the route key.
 */
class RequestSerializer(
    private val context: String?,
    private val reason: RPCReason,
    private val timestamp: String?,
) : Function2<RpcRequest, PayloadType, ByteArray> {
    override fun invoke(request: RpcRequest, payloadType: PayloadType): ByteArray {
        val control = ReqControl(
            service = timestamp.orEmpty(),
            method = request.path.orEmpty(),
            seqid = request.id,
            route_key = context.orEmpty(),
            encrypt = request.token.orEmpty(),
            compress = request.compressType,
            background = request.retryable,
            reason = reason,
        )
        return when (payloadType) {
            PayloadType.PROTOBUF -> ReqControl.ADAPTER.encode(control)
            PayloadType.JSON -> GsonHelper.gsonLazy.value.getAdapter(ReqControl::class.java).toJson(control).toByteArray()
        }
    }
}
