/*
 * Each instance opens its own preference store lazily. The timeout reads as 30 when unset, and the
 * retry limit reads as 0.
 */
package app.settings2

import app.live.prefs.EventBus
import app.live.prefs.PrefsDefaults
import app.util3.AppUtils

class TimeoutSettings {
    private val prefsLazy: Lazy<EventBus> =
        lazy { PrefsDefaults.openPrefs(AppUtils.decode("gcgofifi_nt"), false) }

    val prefs: EventBus
        get() = prefsLazy.value

    fun getTimeoutSeconds(): Int = prefs.getInt(AppUtils.decode("ry_nauxanewml_"), 30)
    fun getRetryLimit(): Int = prefs.getInt(AppUtils.decode("e_niretetm"), 0)
}
