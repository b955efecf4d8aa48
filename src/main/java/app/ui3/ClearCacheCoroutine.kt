/*
 * Deletes the host's internal cache directory, and the external one only when external storage is
 * mounted, then recomputes the cache size.
 */
package app.ui3

import android.os.Environment
import app.home.live.ui.pages.tabs.AccountSettingsFragment
import app.util2.AppUtils
import app.util3.Logger2

class ClearCacheCoroutine(private val host:AccountSettingsFragment) {
    suspend fun run() {
        try {
            AppUtils.deleteRecursively(host.cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                AppUtils.deleteRecursively(host.externalCacheDir)
            }
        } catch (e: Exception) {
            Logger2.e(
                app.util3.AppUtils.unscramble("AcialeCphtpU"),
                e.message?: app.util3.AppUtils.unscramble("")
            )
        }
        // Placed after the try block, so the size is refreshed even when a deletion throws.
        host.computeCacheSize()
    }
}
