package app.storage.document

/** A document opened on its own, outside a tree: it can be read, named and deleted, not listed. */
class SingleStorageDocument(parent: DocumentHandle?) : DocumentHandle(parent) {
    override fun findFile(displayName: String): DocumentHandle? = throw UnsupportedOperationException()

    override fun createFile(mimeType: String, displayName: String): DocumentHandle? =
        throw UnsupportedOperationException()

    override fun renameTo(displayName: String): Boolean = throw UnsupportedOperationException()
}
