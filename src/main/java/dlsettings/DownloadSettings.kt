package dlsettings

import java.io.File

/** The downloader's settings, applied once at the start from its built config. */
object DownloadSettings {
    var rootDir: File? = null
    var maxConcurrent: Int = 1
    var strictMode: Boolean = false
    var autoResume: Boolean = false
    var notifyEnabled: Boolean = false
    var cacheEnabled: Boolean = false
}
