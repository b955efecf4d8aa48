package app.download4

import app.download.DownloadHelper2
import app.ralratia.RalraTiaBridge
import com.normetra.lib.downloader.db.DownloadDatabase
import java.io.File
import java.util.TreeSet

/**
 * The cached spans of one key (DownloadCache.entries): their files live in [directory], named
 * after [name] (CacheSpan.getCacheFileName), and are kept ordered by position in [sortedTasks].
 * [rateLimiter] tracks this queue's own cacheable spans and drops the oldest once they pass
 * [maxBytes]; the listeners added with [addListener] (DownloadCache.sizeListener) hear of every span
 * added and removed.
 */
class TaskQueue(
    @JvmField val name: String,
    @JvmField val directory: File,
    @JvmField val maxBytes: Long,
    @JvmField val database: DownloadDatabase?
) {
    @JvmField
    val sortedTasks: TreeSet<CacheSpan> = TreeSet()

    @JvmField
    val rateLimiter: SizeTracker = SizeTracker(this, maxBytes)

    private val listeners = ArrayList<CacheListener>()

    init {
        listeners.add(rateLimiter)
    }

    fun addListener(listener: CacheListener) {
        synchronized(this) { listeners.add(listener) }
    }

    /** Adds [span] to this queue and tells every listener. */
    fun enqueue(span: CacheSpan) {
        val added = synchronized(this) { sortedTasks.add(span) }
        if (added) {
            listenersSnapshot().forEach { it.onAdded(span) }
        }
    }

    /**
     * Drops [span] from this queue and tells every listener. A span of type 1 owns its file, which
     * is deleted with it; other spans may share a file, which stays.
     */
    fun removeTask(span: CacheSpan) {
        val removed = synchronized(this) { sortedTasks.remove(span) }
        if (!removed) return
        val file = span.file
        if (span.type == 1 && file != null) {
            DownloadHelper2.deleteFile(RalraTiaBridge.getContext(), file)
        }
        listenersSnapshot().forEach { it.onRemoved(span) }
    }

    /**
     * The last span, by position, that covers [lookup]'s position (an open-ended span covers all
     * that follows it), or null.
     */
    fun findOverlap(lookup: CacheSpan): CacheSpan? = synchronized(this) {
        sortedTasks.lastOrNull { span ->
            span.position <= lookup.position &&
                (span.length == -1L || lookup.position < span.position + span.length)
        }
    }

    private fun listenersSnapshot(): List<CacheListener> = synchronized(this) { ArrayList(listeners) }
}
