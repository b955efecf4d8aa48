/*
 * Reads the preference, default false, once per instance, not process-wide.
 */
package app.settings4

import app.live.prefs.PrefsDefaults

import app.util3.StringDecoder

class SettingsHolder {
    val settings by lazy { PrefsDefaults.get(StringDecoder.unscramble("rtab_kaenl"), false) }
}
