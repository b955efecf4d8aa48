/*
 * Supplies a fixed prefix joined to the app version name, which is read from DeviceInfo once and
 * then reused.
 */
package app.config12

import android.content.Context
import app.config.api.StringSupplier
import app.prefs2.DeviceInfo
import app.util3.AppUtils

class PrefixedKeyProvider(context: Context) : StringSupplier {
    private val lazyValue: Lazy<String?> = lazy {
        val versionName = DeviceInfo.getVersionName(context)
        return@lazy versionName
    }

    override fun get(): String = AppUtils.unscramble("_iu_tseanr_g_") + lazyValue.value
}
