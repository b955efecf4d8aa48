/*
 * Holds one call's service and method names, trace id, options, nested request, payload bytes,
 * payload type and request id as a value object. Equality and hashing are written out so that the
 * byte payload is compared by content rather than by array identity. callType is left out of both,
 * so two frames that differ only in callType are equal and hash alike.
 */
package app.model5

import app.model5.PayloadType
import strings.StringDecoder

data class RpcFrame(
    @JvmField val serviceName: String?,
    @JvmField val methodName: String?,
    @JvmField val callType: Address,
    @JvmField val traceId: String?,
    @JvmField val options: UserProfile2,
    @JvmField val request: RpcRequest,
    @JvmField val body: ByteArray?,
    @JvmField val error: PayloadType,
    @JvmField val requestId: Long
) {
    // callType is not part of equality, hashing or the string form
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RpcFrame
        if (serviceName != other.serviceName) return false
        if (methodName != other.methodName) return false
        if (traceId != other.traceId) return false
        if (options != other.options) return false
        if (request != other.request) return false
        // Both null bodies count as equal. A null body never equals an empty array. Two arrays
        // match only when their bytes match element by element.
        if (body != null) {
            if (other.body == null) return false
            if (!body.contentEquals(other.body)) return false
        } else if (other.body != null) {
            return false
        }
        if (error != other.error) return false
        return requestId == other.requestId
    }

    /**
     * Hashes exactly the fields that equals compares, folding each in with multiplier 31. Null
     * fields add 0, and body uses its content hash, so frames equal under equals always get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = serviceName?.hashCode() ?: 0
        result = 31 * result + (methodName?.hashCode() ?: 0)
        result = 31 * result + (traceId?.hashCode() ?: 0)
        result = 31 * result + options.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + (body?.contentHashCode() ?: 0)
        result = 31 * result + error.hashCode()
        result = 31 * result + requestId.hashCode()
        return result
    }

    /**
     * Builds the text by appending each field after a decoded label. body is printed by content,
     * or as null when absent.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("RscanilunneUqoCoenn=icet'o(rnttts"))
        builder.append(serviceName).append(StringDecoder.decode("'renilptnn,serso=noiUCe tt'c"))
        builder.append(methodName).append(StringDecoder.decode("'k =n,oet"))
        builder.append(traceId).append(StringDecoder.decode(",lr csi=abuPmpa"))
        builder.append(options).append(StringDecoder.decode(",uolqn t=Ceorrste"))
        builder.append(request).append(StringDecoder.decode(",yd=bo "))
        builder.append(body?.contentToString()).append(StringDecoder.decode(",tyct Tn=eonpe"))
        builder.append(error).append(StringDecoder.decode(",esm=uitoM t"))
        return builder.append(requestId).append(')').toString()
    }
}
