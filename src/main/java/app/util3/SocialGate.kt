/*
 * Turns a feature on when a stored preference is set or when the saved user is on the config list.
 * The list check runs once, the preference is read on each call, and both values are logged.
 */
package app.util3

import app.util3.Logger2 as Logger

import app.settings2.PrefStore

object SocialGate {
    private val lazyEnabled: Lazy<Boolean>

    init {
        lazyEnabled = lazy(CustomListCheck)
    }

    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        val def = lazyEnabled.value
        val sp = PrefStore.prefs.getBoolean(AppUtils.unscramble("sntbeol_neahrcsee_"), false)
        Logger.d(
            AppUtils.unscramble("SnUrocteliehts"),
            "relobt=anemEe${def},etlroenaebhcssn=E${sp}"

        )
        return sp || def
    }
}
