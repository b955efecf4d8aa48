/*
 * Describes one request by id, host, path, token, compression, retry flag, reason and a callback
 * taking the request and a payload type. It overrides only the string form, so equality and
 * hashing come from the data class and include the callback and both mutable fields.
 */
package app.model5

import com.normetra.lib.scommon.CompressType
import com.normetra.lib.scommon.RPCReason
import app.model5.PayloadType
import kotlin.jvm.functions.Function2
import strings.StringDecoder

/**
 * token and compressType are var constructor properties, so reassigning either changes equals and
 * hashCode. A request stored as a map key or set element must not have them changed while stored.
 */
data class RpcRequest(
    @JvmField val id: Long,
    @JvmField val host: String?,
    @JvmField val path: String?,
    var token: String?,
    var compressType: CompressType,
    val retryable: Boolean,
    val reason: RPCReason,
    @JvmField val callback: Function2<RpcRequest, PayloadType, ByteArray>
) {
    /**
     * Each field follows a decoded label, and callback is appended through its own toString.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Rsts=toIelendruqeqo(C"))
        builder.append(id).append(StringDecoder.decode(",v crei=se"))
        builder.append(host).append(StringDecoder.decode(",hm=d toe"))
        builder.append(path).append(StringDecoder.decode(",pfrny=Iooct "))
        builder.append(token).append(StringDecoder.decode(",pT eer=smospcy"))
        builder.append(compressType).append(StringDecoder.decode(",pknscdpoAuai Br=g"))
        builder.append(retryable).append(StringDecoder.decode(",sr=n aoe"))
        return builder.append(reason).append(StringDecoder.decode(",o ecnd=er")).append(callback).append(')').toString()
    }
}
