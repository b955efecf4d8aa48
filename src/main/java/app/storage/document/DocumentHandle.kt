package app.storage.document

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract

/**
 * A document that a content provider holds: a directory or file inside a granted document tree
 * (TreeStorageDocument), or a single document (SingleStorageDocument). The parent is the directory
 * it was reached from, null at a tree's root.
 */
abstract class DocumentHandle(val parent: DocumentHandle?) {
    var context: Context? = null
    lateinit var uri: Uri

    /** The display name the provider gives, or null when it can't be read. */
    val name: String?
        get() = context?.contentResolver?.query(
            uri, arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME), null, null, null
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }

    abstract fun findFile(displayName: String): DocumentHandle?

    abstract fun createFile(mimeType: String, displayName: String): DocumentHandle?

    abstract fun renameTo(displayName: String): Boolean

    /** Lets go of the context: ContentFileHandle is done with the document once its descriptor is open. */
    fun release() {
        context = null
    }

    fun delete(): Boolean = try {
        DocumentsContract.deleteDocument(context!!.contentResolver, uri)
    } catch (e: Exception) {
        false
    }
}
