package app.io

import com.github.penfeizhou.animation.io.Reader
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/** A Reader that can hand its whole content over as one buffer (ChatUtils.isAvifImage). */
class ByteBufferReader(private val reader: Reader) : Reader by reader {
    /** Reads from the start to the end of the reader; the reader is left at its end. */
    fun toByteBuffer(): ByteBuffer {
        reader.reset()
        val out = ByteArrayOutputStream()
        val chunk = ByteArray(8192)
        while (true) {
            val count = reader.read(chunk, 0, chunk.size)
            if (count <= 0) break
            out.write(chunk, 0, count)
        }
        return ByteBuffer.wrap(out.toByteArray())
    }
}
