package app.storage.file

import android.content.Context
import app.storage.document.DocumentHandle
import java.io.File

/** Finds the document of a target file's directory in a granted tree, making missing directories. */
class DocumentFileTarget(private val context: Context, private val file: File) : () -> DocumentHandle? {
    override fun invoke(): DocumentHandle? =
        file.parentFile?.let { FileUtils.findDocumentFile(it, context, true, true) }
}
