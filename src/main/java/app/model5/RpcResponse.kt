/*
 * Carries a response's status, length, content type, headers, byte body, etag, compression and
 * send and receive times. Every field but statusCode has a default. equals and hashCode are
 * written out so that body is compared by content. Both timestamps take part in them, so otherwise
 * identical responses with different times are not equal.
 */
package app.model5

import com.normetra.lib.scommon.CompressType
import strings.StringDecoder

/**
 * With the defaults, RpcResponse(200) has contentLength -1, so isSuccess returns false. Only
 * status 200 with contentLength set to exactly 0 returns true.
 */
data class RpcResponse(
    /** The status code of the response */
    @JvmField val statusCode: Int,
    /** Optional message describing the status */
    @JvmField val statusMessage: String? = null,
    @JvmField val contentLength: Long = -1L,
    val contentType: String? = null,
    /** the content of the headers */
    val headers: Map<String, String>? = null,
    /** The byte array content of the response */
    val body: ByteArray? = null,
    /** the Etag of the returned data if any */
    val etag: String? = null,
    /**
     * The type of compression of the result
     */
    val compressType: CompressType = CompressType.COMPRESS_TYPE_NONE,
    @JvmField val sentAt: Long = 0L,
    val receivedAt: Long = 0L
) {
    /**
     * Whether this response is successful, i.e. status code is
     * 200 and content length is 0
     */
    fun isSuccess(): Boolean = statusCode == 200 && contentLength == 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RpcResponse
        if (statusCode != other.statusCode) return false
        if (statusMessage != other.statusMessage) return false
        if (contentLength != other.contentLength) return false
        if (contentType != other.contentType) return false
        if (headers != other.headers) return false
        // Both null bodies match and one null body never does. Otherwise the two arrays are
        // compared element by element.
        if (body != null) {
            if (other.body == null) return false
            if (!body.contentEquals(other.body)) return false
        } else if (other.body != null) {
            return false
        }
        if (etag != other.etag) return false
        if (compressType != other.compressType) return false
        if (sentAt != other.sentAt) return false
        return receivedAt == other.receivedAt
    }

    /**
     * Starts from statusCode itself and folds each later field in with multiplier 31. It uses 0
     * for null and the content hash for body. The fields match those checked by equals, so equal
     * responses hash alike.
     */
    override fun hashCode(): Int {
        var result = statusCode
        result = 31 * result + (statusMessage?.hashCode() ?: 0)
        result = 31 * result + contentLength.hashCode()
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (headers?.hashCode() ?: 0)
        result = 31 * result + (body?.contentHashCode() ?: 0)
        result = 31 * result + (etag?.hashCode() ?: 0)
        result = 31 * result + compressType.hashCode()
        result = 31 * result + sentAt.hashCode()
        result = 31 * result + receivedAt.hashCode()
        return result
    }

    /**
     * Appends each field after a decoded label, and headers prints through the map's own toString.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Rneeote(=npdoseCs"))
        builder.append(statusCode).append(StringDecoder.decode(",Mgeat=ssene "))
        builder.append(statusMessage).append(StringDecoder.decode(",ed=co "))
        builder.append(contentLength).append(StringDecoder.decode(",s gsea=me"))
        builder.append(contentType).append(StringDecoder.decode(",sota= t"))
        builder.append(headers)
        builder.append(StringDecoder.decode(",yd=bo "))
        // Kotlin's contentToString accepts a nullable array, so a missing body prints as null
        // instead of throwing.
        builder.append(body.contentToString())
        builder.append(StringDecoder.decode(",r pcny=et"))
        builder.append(etag).append(StringDecoder.decode(",pT eer=smospcy"))
        builder.append(compressType)
        builder.append(StringDecoder.decode(",vmeir=Trese "))
        builder.append(sentAt).append(StringDecoder.decode(",Iesq= d"))
        return builder.append(receivedAt).append(')').toString()
    }
}
