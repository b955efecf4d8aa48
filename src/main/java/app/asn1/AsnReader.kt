package app.asn1

/** Reads DER bytes from position on; reading past the end throws. */
class AsnReader(val bytes: ByteArray) {
    var position = 0

    fun readBytes(count: Int): ByteArray {
        val result = bytes.copyOfRange(position, position + count)
        position += count
        return result
    }

    /**
     * A DER length: below 0x80 the byte is the length; otherwise its low seven bits count the
     * big-endian bytes that follow and hold it.
     */
    fun readLength(): Int {
        val first = readBytes(1)[0].toInt() and 0xFF
        if (first < 0x80) return first
        var length = 0
        for (b in readBytes(first and 0x7F)) length = (length shl 8) or (b.toInt() and 0xFF)
        return length
    }
}
