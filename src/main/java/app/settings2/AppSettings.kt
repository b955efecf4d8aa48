/*
 * Each instance has its own lazily opened preference store. sessionPrefs and accountPrefs read
 * prefs in the constructor, so creating AppSettings opens the store at once.
 */
package app.settings2

import app.live.prefs.EventBus
import app.live.prefs.NamedPrefs
import app.live.prefs.PrefsDefaults
import app.live.prefs.PrefsNamespace
import app.util3.AppUtils

class AppSettings {
    private val prefsLazy: Lazy<EventBus> =
        lazy { PrefsDefaults.openPrefs(AppUtils.decode("uan_tcrecuso"), false) }

    val prefs: EventBus
        get() = prefsLazy.value

    val sessionPrefs: NamedPrefs = NamedPrefs(prefs, AppUtils.decode("uieofs_nr"))
    val accountPrefs: PrefsNamespace =
        PrefsNamespace(prefs, AppUtils.decode("ksuseir_ypu_a_eeerrhsc"))

    fun getToken(): String? = prefs.getString(AppUtils.decode("toenk"), AppUtils.decode(""))
    /**
     * Returns 0 when nothing has been stored under this key.
     */
    fun getLaunchCount(): Int = prefs.getInt(AppUtils.decode("daeipsnyclousi__sr"), 0)
}
