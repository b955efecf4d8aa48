/*
 * Carries one compressed byte payload with its size, MIME type, compression kind, checksum,
 * options and timestamp, where only sequence and name may be null. Because data is a ByteArray,
 * equals and hashCode are written by hand so that two instances holding identical bytes count as
 * equal and hash alike.
 */
package app.model5

import com.normetra.lib.scommon.CompressType

data class CompressedPayload(
    val sequence: Long?,
    val name: String?,
    val size: Long,
    val mimeType: String,
    val data: ByteArray,
    val compressType: CompressType,
    val checksum: String,
    val options: PayloadType,
    val timestamp: Long
) {
    // Compares the payload bytes by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CompressedPayload
        if (sequence != other.sequence) return false
        if (name != other.name) return false
        if (size != other.size) return false
        if (mimeType != other.mimeType) return false
        if (!data.contentEquals(other.data)) return false
        if (compressType != other.compressType) return false
        if (checksum != other.checksum) return false
        if (timestamp != other.timestamp) return false
        return options == other.options
    }

    override fun hashCode(): Int {
        var result = size.hashCode()
        // A null sequence or name adds 0, so null fields hash without throwing.
        result = 31 * result + (sequence?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + mimeType.hashCode()
        // contentHashCode matches the contentEquals check in equals, so equal payloads get equal
        // hashes even when their arrays are distinct.
        result = 31 * result + data.contentHashCode()
        result = 31 * result + compressType.value
        result = 31 * result + checksum.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }
}
