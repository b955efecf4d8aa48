/*
 * Serves one byte range of an upload payload by stitching cached file spans and network reads
 * together. openFromCache looks up the span at the current position in the TaskQueue for cacheKey.
 * It opens either a FileDownloadWriter over a cached file or an HttpSource for the gap, and read()
 * moves to the next sub-source each time the current one has delivered cacheLength bytes. rangeEnd
 * is a byte count from rangeStart, with -1 meaning open-ended, and open() must run before read().
 * The throttle state and the warning flag live in the companion object, so every instance in the
 * process shares them.
 */
package app.download5

import android.os.SystemClock
import app.analytics.Analytics
import com.normetra.lib.cloudconfig.core.ConfigManager
import app.download.info.UploadPayload
import app.download4.CacheSpan
import app.download4.DownloadCache
import app.download4.TaskQueue
import app.downloader.core.DownloadConfig
import app.downloader.core.EntryStore
import app.share.util.Formatter
import app.util3.AppUtils
import com.normetra.lib.downloader.exception.DownloadException
import com.normetra.lib.downloader.exception.DownloadFileException
import com.normetra.lib.downloader.exception.DownloadHttpException
import java.io.IOException
import kotlin.math.floor

/**
 * 5 MiB (5,242,880 bytes) of HTTP reads between checks on whether the cache has meanwhile covered
 * the read position.
 */
private const val FALLBACK_CHUNK_SIZE = 5L * 1024 * 1024

/**
 * The cache key comes from generate(sourceItem) and names both the TaskQueue and every sub-source;
 * a chunkSize of -1 turns chunk alignment off.
 */
internal class CachingSource(
    private val sourceItem: UploadPayload,
    rangeStart: Long,
    rangeEnd: Long,
    private val chunkAligned: Boolean,
    private val chunkSize: Long
) : DownloadSource(app.device.AppUtils.instance!!.generate(sourceItem), sourceItem.url.orEmpty(), rangeStart, rangeEnd) {

    /**
     * Lookups and removals on this queue are always done while holding its monitor.
     */
    private val cacheFile: TaskQueue = DownloadCache.getOrCreate(cacheKey)
    /**
     * Both flags are fixed at false, so holes are always read through HttpSource and read() always
     * takes the non-sequential branch.
     */
    private val useCacheSource = false
    private val sequential = false
    private var currentSource: DownloadSource? = null
    @JvmField
    var progressListener: ProgressListener? = null
    /**
     * True while currentSource reads a cached file span and false while it reads a hole over HTTP.
     * Only the false case counts toward bytesSinceCheck and goes through the throttle.
     */
    private var readingFromNetwork = false
    /**
     * Bytes the current sub-source should deliver before read() moves on; -1 leaves that switch
     * open.
     */
    private var cacheLength = -1L
    /**
     * Bytes delivered across all sub-sources, so rangeStart + cacheBytesRead is the absolute read
     * position.
     */
    private var cacheBytesRead = 0L
    /**
     * Bytes from the current sub-source only; reset to 0 by every openFromCache.
     */
    private var totalBytesRead = 0L
    /**
     * Running total of bytes that came back in all-zero reads.
     */
    private var cachedBytes = 0L
    /**
     * HTTP bytes read since the last cache re-check, compared with FALLBACK_CHUNK_SIZE.
     */
    private var bytesSinceCheck = 0L
    override val sourceName: String
        get() = AppUtils.unscramble("MctrCachoauDxieSea")

    @Throws(DownloadException::class)
    override fun open(): SourceInfo {
        // Opens the first sub-source before anything else; only its rangeSupported is kept, and
        // the length is recomputed below.
        val openFromCache = openFromCache()
        var rangeEnd = rangeEnd
        // With an open-ended range the length comes from the stored entry: an entry of 1000 bytes
        // read from rangeStart 200 gives 800, and an unknown entry length stays -1.
        if (rangeEnd == -1L) {
            val l = EntryStore.getEntryLength(sourceItem)
            rangeEnd = if (l == -1L) -1L else l - rangeStart
        }
        if (EntryStore.database == null) {
            throw IllegalStateException(AppUtils.unscramble("pelthieaios ndl ta ritelcmfs "))
        }
        // The entry's filePath fills the contentType slot of the result, with an unscrambled
        // default when no entry is found.
        val downloadTask = EntryStore.findEntry(sourceItem)
        val contentType = downloadTask?.filePath ?: AppUtils.unscramble("")
        return SourceInfo(rangeEnd, openFromCache.rangeSupported, url, contentType, null)
    }

    @Throws(DownloadException::class)
    fun openFromCache(): SourceInfo {
        // The lookup position is absolute: rangeStart plus what has already been delivered.
        val currentPosition = rangeStart + cacheBytesRead
        val cacheSpan = synchronized(cacheFile) {
            if (currentPosition < 0L) {
                throw IllegalArgumentException(AppUtils.unscramble("pie tso 0li< snso"))
            }
            val span = CacheSpan.CacheSpanFactory.createLookup(currentPosition, cacheFile.name)
            // Spans whose backing file is gone are dropped from the queue
            var cachedSpan = cacheFile.findOverlap(span)
            while (cachedSpan != null && cachedSpan.file?.exists() != true) {
                cacheFile.removeTask(cachedSpan)
                cachedSpan = cacheFile.findOverlap(span)
            }
            // A type-1 span whose timestamp is over 5000 ms old is committed. When commitFile
            // returns a span, that span replaces the old one in the queue and is used; otherwise
            // the uncommitted span is used as it is.
            cachedSpan?.takeIf {
                it.type == 1 && System.currentTimeMillis() - it.timestamp > 5000L
            }?.let {
                CacheSpan.CacheSpanFactory.commitFile(it)?.also { committed ->
                    cacheFile.removeTask(it)
                    cacheFile.enqueue(committed)
                    return@synchronized committed
                }
            } ?: cachedSpan ?: cacheFile.sortedTasks.higher(span).let { above ->
                above?.takeIf {
                    it.position <= currentPosition
                }?.let {
                    CacheSpan.CacheSpanFactory.createOpenHole(cacheFile.name, currentPosition, null)
                } ?: CacheSpan.CacheSpanFactory.createOpenHole(cacheFile.name, currentPosition, above)
            }
        }
        val logBuilder = StringBuilder()
        Formatter.appendLong("MctroetrgasnaaenactpohopDeptCuNoSiD>Snica exeau=tx e-,iSo", logBuilder, currentPosition, " lpsyu=t eetr")
        app.device.AppUtils.logDebug(logBuilder.append(cacheSpan.type).toString())
        totalBytesRead = 0L
        // A type-0 span is read over HTTP and must start exactly at the current position; check
        // throws IllegalStateException otherwise.
        if (cacheSpan.type == 0) {
            check(cacheSpan.position == currentPosition) { AppUtils.unscramble("rt.tn rSonkeaisspTosepanrIorliu") }
            // With a known range, alignment on and a known chunkSize, the read stops at the next
            // chunk boundary: chunkSize 1000 at position 2500 gives floor(2.5)=2, so 3*1000-2500 =
            // 500 bytes. Otherwise the hole's own length is used.
            var endPos = if (rangeEnd == -1L || !chunkAligned || chunkSize == -1L) {
                cacheSpan.length
            } else {
                (chunkSize * (floor(currentPosition.toDouble() / chunkSize.toDouble()).toLong() + 1)) - currentPosition
            }
            cacheLength = endPos
            // The sub-read is clamped to the end of the range: rangeStart 0 with rangeEnd 2800
            // turns the 500 above into 2800-2500 = 300.
            if (rangeEnd != -1L) {
                val ePos = rangeStart + rangeEnd
                if ((endPos + currentPosition) > ePos) {
                    endPos = ePos - currentPosition
                    cacheLength = endPos
                }
            }
            currentSource = if (useCacheSource) {
                CacheDownloadWriter(cacheKey, cacheFile, url, currentPosition, cacheLength, sourceItem.headers)
            } else {
                HttpSource(cacheKey, url, currentPosition, cacheLength, sourceItem.headers)
            }
            app.device.AppUtils.logDebug(AppUtils.unscramble("Mctroetrpe=hS-Nae heuea nCononxctsieSgauaxtDalaDpc>") + cacheLength)
            readingFromNetwork = false
            val openFromCache = currentSource!!.open()
            // Only an open that covers the whole resource from offset 0 with no end stores its
            // SourceInfo in EntryStore.
            if (currentSource!!.rangeStart == 0L && currentSource!!.rangeEnd == -1L) {
                EntryStore.saveEntry(sourceItem, openFromCache)
            }
            return openFromCache
        } else {
            // This is the offset of the position inside the cached span. The file read starts at
            // lastAccessTime plus that offset and runs to the span's end: a span at 1000 of length
            // 4000 read at 1500 gives offset 500 and 3500 bytes.
            val l2 = currentPosition - cacheSpan.position
            cacheLength = cacheSpan.length - l2
            val fileSource = FileDownloadWriter(cacheKey, cacheSpan.file, cacheSpan.lastAccessTime + l2, cacheLength)
            currentSource = fileSource
            readingFromNetwork = true
            return try {
                fileSource.open()
            } catch (e: DownloadFileException) {
                app.device.AppUtils.logError(AppUtils.unscramble("otasfe! caerheioeprnn hr e lpc  ") + e)
                synchronized(cacheFile) {
                    cacheFile.removeTask(cacheSpan)
                }
                openFromCache()
            }
        }
    }

    @Throws(DownloadException::class)
    override fun read(bs: ByteArray, length: Int): Int {
        // The range is complete once the delivered count equals rangeEnd. With rangeEnd -1 this
        // never matches, so the end comes from a sub-source returning -1 or from the 416 case
        // below.
        if (rangeEnd == cacheBytesRead) {
            return -1
        } else {
            try {
                // Periodically switch back to the cache when the next range has been cached meanwhile
                if (!readingFromNetwork && bytesSinceCheck >= FALLBACK_CHUNK_SIZE) {
                    bytesSinceCheck = 0L
                    val currentPosition = rangeStart + cacheBytesRead
                    // Only a live overlapping span triggers a switch; a negative position skips
                    // it.
                    val cacheSpan = synchronized(cacheFile) {
                        if (currentPosition < 0L) {
                            return@synchronized false
                        }
                        val span = CacheSpan.CacheSpanFactory.createLookup(currentPosition, cacheFile.name)
                        var cachedSpan = cacheFile.findOverlap(span)
                        while (cachedSpan != null && cachedSpan.file?.exists() != true) {
                            cacheFile.removeTask(cachedSpan)
                            cachedSpan = cacheFile.findOverlap(span)
                        }
                        return@synchronized cachedSpan != null
                    }
                    if (cacheSpan) {
                        currentSource?.close()
                        currentSource = null
                        openFromCache()
                    }
                }
                // The current sub-source has delivered cacheLength bytes, so the next span or hole
                // is opened; openFromCache resets totalBytesRead.
                if (cacheLength == totalBytesRead) {
                    currentSource?.close()
                    currentSource = null
                    openFromCache()
                }
            } catch (httpException: DownloadHttpException) {
                // Reopening past the end of an open-ended resource can answer 416 (Range Not
                // Satisfiable). That case is treated as end of stream instead of a failure.
                if (rangeEnd == -1L && httpException.errorType == "http_open" && httpException.responseCode == 416) {
                    return -1
                }
                throw httpException
            }
            val cacheSrc = currentSource ?: throw IllegalStateException(AppUtils.unscramble("pelnhieaeos pdl ta rotelcmfs "))
            // The request is clamped to the rest of the range and to the rest of the sub-source.
            // Length 8192 with rangeEnd 10000 and 9000 delivered gives 1000; then cacheLength 600
            // with 200 read gives 400.
            var length2 = length
            if (rangeEnd != -1L) {
                length2 = (rangeEnd - cacheBytesRead).coerceAtMost(length2.toLong()).toInt()
            }
            if (cacheLength != -1L) {
                val cacheLength = (cacheLength - totalBytesRead)
                length2 = cacheLength.coerceAtMost(length2.toLong()).toInt()
            }
            // A cachedSlot of -1 means it is not loaded yet. It is read once from remote config
            // with a default of 1 and kept in DownloadConfig for later reads.
            if (DownloadConfig.cachedSlot == -1) {
                val config = ConfigManager.getConfig(
                    AppUtils.unscramble("base"),
                    AppUtils.unscramble("dodlkdnwaso_")
                )
                DownloadConfig.cachedSlot = config.getInt(AppUtils.unscramble("psmo__lerayirarpt"), 1)
                app.device.AppUtils.logDebug(AppUtils.unscramble("cg _ai  lrroespnpm=aog_t etriyf") + DownloadConfig.cachedSlot)
            }
            // HTTP reads go through the throttle only when cachedSlot is positive; cached-file
            // reads never do.
            val read = if (DownloadConfig.cachedSlot > 0 && !readingFromNetwork) {
                if (sequential) {
                    // The shared throttling flag is cleared in finally, so a read that throws does
                    // not leave other readers waiting.
                    throttling = true
                    val result = try {
                        cacheSrc.read(bs, length2)
                    } finally {
                        throttling = false
                    }
                    // The end time of this read is what the other branch measures its gap from.
                    lastNetworkReadMillis = SystemClock.uptimeMillis()
                    result
                } else {
                    // Wait while a throttled read is running or the last one ended less than 500 ms ago
                    var waitMillis: Long
                    while (true) {
                        if (lastNetworkReadMillis == -1L) {
                            break
                        }
                        // While a throttled read runs, the loop sleeps 500 ms and retries;
                        // otherwise it sleeps until 501 ms past the last read, so 200 ms elapsed
                        // gives 301 ms. A value of -1 means no read is recorded and nothing waits.
                        waitMillis = 500L
                        if (!throttling && SystemClock.uptimeMillis() - lastNetworkReadMillis >= 500) {
                            break
                        }
                        if (!throttling) {
                            waitMillis = 501 - (SystemClock.uptimeMillis() - lastNetworkReadMillis)
                        }
                        if (waitMillis <= 0L) {
                            break
                        }
                        Thread.sleep(waitMillis)
                    }
                    cacheSrc.read(bs, length2)
                }
            } else {
                cacheSrc.read(bs, length2)
            }
            // A read made only of zero bytes is logged with the sub-source class and url. Once
            // such reads pass 16384 bytes on this instance, one analytics event is sent per
            // process, because cacheWarningLogged lives in the companion.
            if (read > 0 && read <= bs.size &&
                bs.take(read).all { it.toInt() == 0 }) {
                app.device.AppUtils.logError(StringBuilder().append(AppUtils.unscramble("WN  yarSeIrmauoA!etac!p uGtDRdt!,Nca:reda "))
                    .append(currentSource?.javaClass?.name ?: "null").append(',').append(AppUtils.unscramble("lht:nge"))
                    .append(read).append(AppUtils.unscramble(",: rlu")).append(url).toString())
                cachedBytes += read.toLong()
                if (cachedBytes > 16384L && !cacheWarningLogged) {
                    Analytics.event(AppUtils.unscramble("domdw__npaeoydattla")).apply {
                        put(AppUtils.unscramble("isme_ctr"), url)
                        put(AppUtils.unscramble("ineemt_am"), currentSource?.sourceName ?: AppUtils.unscramble("null"))
                        priority = 1
                    }
                    cacheWarningLogged = true
                }
            }
            // Both counters advance by the returned count; bytesSinceCheck grows only for HTTP
            // reads, and the listener's flag is true for those reads.
            cacheBytesRead += read.toLong()
            totalBytesRead += read.toLong()
            if (!readingFromNetwork) {
                bytesSinceCheck += read
            }
            progressListener?.onProgress(read, !readingFromNetwork)
            return read
        }
    }

    @Throws(IOException::class)
    override fun close() {
        currentSource?.close()
    }

    /**
     * Shared by all instances: the warning flag, and the volatile throttle state that coordinates
     * readers across threads.
     */
    companion object {
        private var cacheWarningLogged = false
        @Volatile
        private var lastNetworkReadMillis = -1L
        @Volatile
        private var throttling = false
    }
}
