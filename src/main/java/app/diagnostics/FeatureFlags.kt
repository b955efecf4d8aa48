/*
 * Exposes two flags read once, on first access, from the same fetched config store; combinedFlag
 * is true only when prefFlag and a second key are both true, each defaulting to false.
 */
package app.diagnostics

import app.anchor.util.AnchorConfigHelper
import app.util3.AppUtils

object FeatureFlags {

    val prefFlag: Boolean by lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.decode("base"), AppUtils.decode("fe_nruymtp_oom"))
            .getBoolean(AppUtils.decode("myboarenelm_e"), false)
    }

    val combinedFlag: Boolean by lazy {
        // && short-circuits, so when prefFlag is false the config is not fetched again.
        prefFlag && AnchorConfigHelper.fetchConfig(AppUtils.decode("base"), AppUtils.decode("fe_nruymtp_oom"))
            .getBoolean(AppUtils.decode("ee1dl_nuenbilafg_"), false)
    }
}
