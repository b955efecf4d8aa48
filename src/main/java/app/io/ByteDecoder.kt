package app.io

import java.io.ByteArrayInputStream
import java.io.File
import java.util.zip.ZipInputStream

/** Unpacks a zip archive held in memory (the chat SDK's zipped logs, LogZipper). */
object ByteDecoder {
    /** Writes each file of the zip archive in [bytes] into the folder [directory], keeping the entries' paths. */
    @JvmStatic
    fun writeTo(directory: String, bytes: ByteArray) {
        ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val target = File(directory, entry.name)
                val base = File(directory).canonicalFile
                val resolved = target.canonicalFile
                if (resolved != base && !resolved.path.startsWith(base.path + File.separator)) continue
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }
}
