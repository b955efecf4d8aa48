package app.util3

import app.settings2.PrefStore

object SocialGate {
    private val lazyEnabled: Lazy<Boolean>

    init {
        lazyEnabled = lazy(CustomListCheck)
    }

    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        val def = lazyEnabled.value
        val sp = PrefStore.getPrefs().getBoolean(AppUtils.unscramble("sntbeol_neahrcsee_"), false)
        Logger.d(
            AppUtils.unscramble("SnUrocteliehts"),
            "relobt=anemEe${def},etlroenaebhcssn=E${sp}"

        )
        return sp || def
    }
}
