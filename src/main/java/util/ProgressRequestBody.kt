package util

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * A request body that sends a file's bytes (ContentUploadViewModel.uploadToUrl's PUT) and reports
 * each chunk to progressCallback as (bytes sent, total length).
 */
class ProgressRequestBody(
    private val contentLength: Long,
    private val contentType: String,
    private val source: FileSource,
    private val progressCallback: Function2<Any?, Any?, Any?>?,
) : RequestBody() {
    override fun contentType(): MediaType? = contentType.toMediaTypeOrNull()

    override fun contentLength(): Long = contentLength

    override fun writeTo(sink: BufferedSink) {
        source.open().use { input ->
            val buffer = ByteArray(BUFFER_SIZE)
            var sent = 0L
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                sink.write(buffer, 0, read)
                sent += read
                progressCallback?.invoke(sent, contentLength)
            }
        }
    }

    companion object {
        const val BUFFER_SIZE = 8192
    }
}
