package app.download4

import java.io.File

/**
 * The download cache's settings, set once at start (DatingApplication) into DownloadCache.config:
 * the folder of the cached spans, the total size above which the oldest queues are dropped, and
 * the size handed to each queue. Java callers read the folder as `directory` and the queue size as
 * `rateLimit`; Kotlin callers read the same two as `file` and `length`. The fourth value is always
 * passed as null and read by nothing.
 */
class CacheConfig(
    @JvmField val directory: File,
    @JvmField val maxSize: Long,
    @JvmField val rateLimit: Long,
    @JvmField val extra: Any?
) {
    val file: File
        get() = directory

    val length: Long
        get() = rateLimit
}
