package app.download2

import app.live.prefs.EventBus
import app.live.prefs.PrefsDefaults

/**
 * The store where NetworkDownloader records each download's state ("s_ttea" + key: 1 started,
 * 2 finished) and progress.
 */
object DownloadPrefs {
    @JvmField
    val store: Lazy<EventBus> = lazy { PrefsDefaults.openPrefs("download_state", false) }
}
