/*
 * Lazily reads one boolean preference, defaulting to false, on first access.
 */
package app.holder2

import app.live.prefs.PrefsDefaults
import app.util3.AppUtils

object SettingsHolder {
    val cache = lazy { PrefsDefaults.get(AppUtils.unscramble("slptiU"), false) }
}
