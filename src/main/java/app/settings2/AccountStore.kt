/*
 * Opens a named preference store lazily on first use and reads one stored string from it.
 */
package app.settings2

import app.live.prefs.EventBus
import app.live.prefs.PrefsDefaults
import app.util3.AppUtils

object AccountStore {
    val prefsLazy: Lazy<EventBus> =
        lazy { PrefsDefaults.openPrefs(AppUtils.decode("sv_etpnii"), false) }

    fun getUserName(): String? =
        prefsLazy.value.getString(AppUtils.decode("uotrs_uemc"), AppUtils.decode(""))
}
