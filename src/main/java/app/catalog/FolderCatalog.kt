package app.catalog

/**
 * The video list of the pre-recorded calls, as the server last sent it (LogUploadTask replaces it
 * and queues each entry's download); resolveFolderJob picks one from it when the call names none.
 */
object FolderCatalog {
    @JvmField
    val folders: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
}
