package app.history

/** The entries of FolderCatalog already handed out in this process, in the order they were taken. */
object FolderHistory {
    @JvmField
    val used: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
}
