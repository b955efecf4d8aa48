package app.patch

import net.lingala.zip4j.ZipFile
import java.io.File
import java.io.FileNotFoundException

/**
 * Unpacks an encrypted package: the download is a zip sealed with the project's password, and
 * its one entry is written to outputFile. A wrong password or a broken archive throws.
 */
object PatchApplier {
    @JvmStatic
    fun apply(password: String, inputFile: String, outputFile: String) {
        val zip = ZipFile(File(inputFile), password.toCharArray())
        zip.use {
            val header = it.fileHeaders.firstOrNull { h -> !h.isDirectory }
                ?: throw FileNotFoundException(inputFile)
            val target = File(outputFile)
            target.parentFile?.mkdirs()
            it.getInputStream(header).use { input -> target.outputStream().use { out -> input.copyTo(out) } }
        }
    }
}
