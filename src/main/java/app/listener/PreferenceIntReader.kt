/*
 * Returns an integer read from a config object fetched through AnchorConfigHelper, passing 1 as
 * the fallback to getInt.
 */
package app.listener

import app.config2.AppConfig
import app.anchor.util.AnchorConfigHelper
import app.util3.AppUtils

internal object PreferenceIntReader : () -> Int {
    override fun invoke(): Int {
        val cachedValue = AppConfig.cachedUserValue
        return AnchorConfigHelper.fetchConfig(
            AppUtils.unscramble("base"),
            AppUtils.unscramble("fn_acnoooapecdul_rur_dhr"),
        ).getInt(AppUtils.unscramble("muodna_nriit"), 1)
    }
}
