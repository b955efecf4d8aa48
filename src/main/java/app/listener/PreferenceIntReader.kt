package app.listener

import app.config2.AppConfig
import app.prefs.fetchConfig
import app.util3.AppUtils

internal class PreferenceIntReader : () -> Int {
    /**
     * Returns 1 when the stored key is absent.
     */
    override fun invoke(): Int {
        val cachedValue = AppConfig.cachedUserValue
        return AppUtils.unscramble("base").fetchConfig(
            AppUtils.unscramble("fn_acnoooapecdul_rur_dhr"),
        ).getInt(AppUtils.unscramble("muodna_nriit"), 1)
    }
}
