package app.ui3

import android.view.View
import androidx.lifecycle.coroutineScope
import app.home.live.ui.pages.tabs.AccountSettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The settings screen's cache row (AccountSettingsFragment.cacheButton, whose label shows
 * cacheSize): kind 0 deletes the internal and external cache folders off the main thread, then
 * counts them again, which puts the new size on the row.
 */
class GroupChatToggleListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (kind != 0) {
            return
        }
        val screen = target as AccountSettingsFragment
        screen.lifecycle.coroutineScope.launch(Dispatchers.IO) {
            app.util2.AppUtils.deleteRecursively(screen.cacheDir)
            app.util2.AppUtils.deleteRecursively(screen.externalCacheDir)
            screen.computeCacheSize()
        }
    }
}
