package app.sharesupport

import android.os.Bundle

object JsonUtils {
    /** Puts value into the share bundle under key. */
    @JvmStatic
    fun putBundleValue(key: String, value: String?, bundle: Bundle) {
        bundle.putString(key, value)
    }
}
