/*
 * Holds a named preference store that opens only when prefsLazy.value is first read.
 */
package app.settings2

import app.live.prefs.EventBus
import app.live.prefs.PrefsDefaults
import app.util3.AppUtils

object ConfigStore {
    val prefsLazy: Lazy<EventBus> =
        lazy { PrefsDefaults.openPrefs(AppUtils.decode("syppa_"), false) }
}
