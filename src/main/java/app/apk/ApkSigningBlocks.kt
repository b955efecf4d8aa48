package app.apk

import com.meituan.android.walle.SignatureNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel

/**
 * Reads the APK signing block (the block of ID-value pairs that sits just before the ZIP central
 * directory), where the channel id of the install package is stored (ChatUtils.readChannelId).
 */
object ApkSigningBlocks {
    private const val EOCD_SIGNATURE = 0x06054b50
    private const val EOCD_MIN_SIZE = 22
    private const val MAGIC_LO = 0x20676953204b5041L // "APK Sig " little-endian
    private const val MAGIC_HI = 0x3234206b636f6c42L // "Block 42" little-endian

    /**
     * The signing block of the file, with its offset in the file. Throws
     * SignatureNotFoundException when the file has no block.
     */
    @JvmStatic
    @Throws(IOException::class, SignatureNotFoundException::class)
    fun findSigningBlock(channel: FileChannel): Pair<ByteBuffer, Long> {
        val centralDirOffset = findCentralDirOffset(channel)
        if (centralDirOffset < 32) throw SignatureNotFoundException("no room for a signing block")
        val footer = read(channel, centralDirOffset - 24, 24)
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw SignatureNotFoundException("no signing block magic before the central directory")
        }
        val sizeInFooter = footer.getLong(0)
        val totalSize = sizeInFooter + 8
        val blockOffset = centralDirOffset - totalSize
        if (sizeInFooter < 24 || totalSize > Int.MAX_VALUE || blockOffset < 0) {
            throw SignatureNotFoundException("signing block size out of range: $sizeInFooter")
        }
        val block = read(channel, blockOffset, totalSize.toInt())
        if (block.getLong(0) != sizeInFooter) {
            throw SignatureNotFoundException("signing block sizes differ")
        }
        return Pair(block, blockOffset)
    }

    /** The ID-value pairs of a signing block, by id, each value in a buffer of its own. */
    @JvmStatic
    @Throws(SignatureNotFoundException::class)
    fun readIdValues(block: ByteBuffer): Map<Int, ByteBuffer> {
        val buffer = block.duplicate().order(ByteOrder.LITTLE_ENDIAN)
        val pairsEnd = buffer.capacity() - 24
        buffer.position(8)
        val values = LinkedHashMap<Int, ByteBuffer>()
        while (buffer.position() < pairsEnd) {
            if (pairsEnd - buffer.position() < 8) throw SignatureNotFoundException("truncated pair length")
            val length = buffer.long
            if (length < 4 || length > pairsEnd - buffer.position()) {
                throw SignatureNotFoundException("pair length out of range: $length")
            }
            val id = buffer.int
            val bytes = ByteArray((length - 4).toInt())
            buffer.get(bytes)
            values[id] = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        }
        return values
    }

    private fun findCentralDirOffset(channel: FileChannel): Long {
        val fileSize = channel.size()
        if (fileSize < EOCD_MIN_SIZE) throw SignatureNotFoundException("file too small for a ZIP")
        val searchSize = minOf(fileSize, (EOCD_MIN_SIZE + 0xffff).toLong()).toInt()
        val tail = read(channel, fileSize - searchSize, searchSize)
        // The record ends with a comment whose length it gives, so the last match whose comment
        // reaches the end of the file is the record.
        for (i in searchSize - EOCD_MIN_SIZE downTo 0) {
            if (tail.getInt(i) == EOCD_SIGNATURE) {
                val commentLength = tail.getShort(i + 20).toInt() and 0xffff
                if (i + EOCD_MIN_SIZE + commentLength == searchSize) {
                    return tail.getInt(i + 16).toLong() and 0xffffffffL
                }
            }
        }
        throw SignatureNotFoundException("no end of central directory record")
    }

    private fun read(channel: FileChannel, offset: Long, size: Int): ByteBuffer {
        val buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)
        var position = offset
        while (buffer.hasRemaining()) {
            val count = channel.read(buffer, position)
            if (count < 0) throw IOException("unexpected end of file at $position")
            position += count
        }
        buffer.flip()
        return buffer
    }
}
