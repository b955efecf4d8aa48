package app.digest

import java.io.File
import java.security.MessageDigest

/** The MD5 digest of a file's content, read in blocks. */
object JFileMd5Hasher {
    @JvmStatic
    fun md5(file: File): ByteArray {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        return digest.digest()
    }
}
