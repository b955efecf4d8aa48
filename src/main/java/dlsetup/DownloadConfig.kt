package dlsetup

import android.util.Log
import java.io.File

/**
 * The downloader's settings, built once at the start: where the task database and the files go,
 * how many downloads run at once, and how failed and interrupted ones are handled.
 */
data class DownloadConfig(
    val databaseFile: File?,
    val downloadDir: File?,
    val maxConcurrent: Int,
    val wifiOnly: Boolean,
    val retryCount: Int,
    val logLevel: Int,
    val autoResume: Boolean,
    val notifyEnabled: Boolean,
    val cacheEnabled: Boolean,
    val cacheConfig: Cache,
) {
    /** The download cache: its folder and database, the size at which it is trimmed, and the size it is trimmed to. */
    data class Cache(val dir: File, val dbFile: File, val maxSize: Long, val trimSize: Long)

    /** Collects the settings; a notification is shown for a download only when showNotification is set. */
    class Builder {
        var databaseFile: File? = null
        var downloadDir: File? = null
        var maxConcurrent: Int = 1
        var wifiOnly: Boolean = false
        var retryCount: Int = 0
        var showNotification: Boolean = false
        var logLevel: Int = Log.INFO
        var autoResume: Boolean = true
        var cacheEnabled: Boolean = true
        var cacheConfig: Cache = File(System.getProperty("java.io.tmpdir") ?: ".").let { dir ->
            Cache(dir, File(dir, "download_cache.db"), 100L * 1024 * 1024, 80L * 1024 * 1024)
        }

        fun build(): DownloadConfig = DownloadConfig(
            databaseFile, downloadDir, maxConcurrent, wifiOnly, retryCount, logLevel, autoResume,
            showNotification, cacheEnabled, cacheConfig,
        )
    }
}
