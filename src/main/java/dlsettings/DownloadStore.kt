package dlsettings

import com.normetra.lib.downloader.db.DownloadDatabase

/** The task database that the downloader keeps its records in, opened once at the start. */
object DownloadStore {
    var database: DownloadDatabase? = null
}
