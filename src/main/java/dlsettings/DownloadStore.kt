package dlsettings

import app.downloader.core.EntryStore
import com.normetra.lib.downloader.db.DownloadDatabase

/**
 * The task database that the downloader keeps its records in, opened once at the start: the
 * database of EntryStore, which the downloader's sources read.
 */
object DownloadStore {
    var database: DownloadDatabase?
        get() = EntryStore.database
        set(value) {
            EntryStore.database = value
        }
}
