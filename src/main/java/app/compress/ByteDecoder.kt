package app.compress

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/** The GZIP step of the RPC bodies (RequestCompressor), pushes (NotifyDecoder) and HTTP answers; null when it fails. */
object ByteDecoder {
    @JvmStatic
    fun compress(data: ByteArray): ByteArray? = try {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(data) }
        out.toByteArray()
    } catch (e: IOException) {
        null
    }

    /** The GZIP body [data] unpacked and read as text in [charsetName] (GzipDecompressInterceptor); null when there is none or it fails. */
    @JvmStatic
    fun decode(charsetName: String, data: ByteArray?): String? =
        data?.let { decompress(it) }?.toString(charset(charsetName))

    @JvmStatic
    fun decompress(data: ByteArray): ByteArray? = try {
        GZIPInputStream(ByteArrayInputStream(data)).use { it.readBytes() }
    } catch (e: IOException) {
        null
    }
}
