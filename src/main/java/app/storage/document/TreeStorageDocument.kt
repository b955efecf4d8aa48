package app.storage.document

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract

/** A directory or file inside a document tree that the user granted; its children can be listed and made. */
class TreeStorageDocument(parent: DocumentHandle?, context: Context, uri: Uri) : DocumentHandle(parent) {
    init {
        this.context = context
        this.uri = uri
    }

    override fun findFile(displayName: String): DocumentHandle? {
        val resolver = context!!.contentResolver
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri))
        val columns = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME
        )
        resolver.query(children, columns, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                if (cursor.getString(1) == displayName) {
                    return TreeStorageDocument(this, context!!, DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0)))
                }
            }
        }
        return null
    }

    override fun createFile(mimeType: String, displayName: String): DocumentHandle? {
        val created = try {
            DocumentsContract.createDocument(context!!.contentResolver, uri, mimeType, displayName)
        } catch (e: Exception) {
            null
        } ?: return null
        return TreeStorageDocument(this, context!!, created)
    }

    override fun renameTo(displayName: String): Boolean {
        val renamed = try {
            DocumentsContract.renameDocument(context!!.contentResolver, uri, displayName)
        } catch (e: Exception) {
            null
        } ?: return false
        uri = renamed
        return true
    }
}
