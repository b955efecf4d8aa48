/*
 * Reads one boolean from the anchor config, true when the value is missing. It is used as a lazy
 * initializer, so it runs once per holder.
 */
package app.util3

import app.anchor.util.AnchorConfigHelper

object PrefsBooleanSupplier : Function0<Boolean> {
    override fun invoke(): Boolean {
        return AnchorConfigHelper.fetchConfig(
            AppUtils.unscramble("base"),
            AppUtils.unscramble("nc_rsriedn_ocmeer")
        ).getBoolean(AppUtils.unscramble("rdeorc"), true)
    }
}
