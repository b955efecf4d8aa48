/*
 * Holds two strings read from one config store. The store is lazy, but both fields are initialized
 * with the object, so the first access to Settings2 fetches the store and reads both keys.
 */
package app.diagnostics

import app.anchor.util.AnchorConfigHelper
import app.config.api.ConfigStore
import app.util3.AppUtils

object Settings2 {

    private val lazyStore: ConfigStore by lazy {
        AnchorConfigHelper.fetchConfig(AppUtils.decode("aip_up"), AppUtils.decode("fefwo__nbnui"))
    }

    @JvmField
    val primaryValue = lazyStore.getString(AppUtils.decode("so_lcseu"), AppUtils.decode(""))

    @JvmField
    val secondaryValue = lazyStore.getString(AppUtils.decode("salnl_e"), AppUtils.decode(""))
}
