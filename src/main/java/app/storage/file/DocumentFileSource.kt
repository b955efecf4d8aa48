package app.storage.file

import android.content.Context
import app.storage.document.DocumentHandle
import java.io.File

/** Finds the document of a source file's directory in a granted tree, or null (nothing is created). */
class DocumentFileSource(private val context: Context, private val file: File) : () -> DocumentHandle? {
    override fun invoke(): DocumentHandle? =
        file.parentFile?.let { FileUtils.findDocumentFile(it, context, false, true) }
}
