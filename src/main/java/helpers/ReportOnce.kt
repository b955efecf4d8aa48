package helpers

import android.content.Context
import app.live.dispatch.appContext
import app.util3.AppUtils

/**
 * Keys of one-time server triggers (MenuClickHandler's task-page trigger): a key is pending until
 * markDone stores it; the marks live in the app's preferences, so they outlast a restart.
 */
object ReportOnce {
    private const val PREFS = "report_once"

    /** The trigger that MenuClickHandler sends once, under the key it marks done. */
    @JvmStatic
    fun isPending(key: String = AppUtils.unscramble("mct_re_nksaoah")): Boolean =
        appContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getBoolean(key, false) != true

    @JvmStatic
    fun markDone(key: String) {
        appContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()?.putBoolean(key, true)?.apply()
    }
}
