package app.download2

import app.util3.AppUtils

/** Reads the state NetworkDownloader stored for a download key: 0 unknown, 1 started, 2 finished. */
object DownloadStates {
    @JvmStatic
    fun stateOf(key: String): Int = DownloadPrefs.store.value.getInt(AppUtils.unscramble("s_ttea") + key, 0)
}
