/*
 * Looks up the device vibrator lazily, once. On API 31 and later it takes VibratorManager's
 * default vibrator, and on earlier versions it uses the Vibrator service. An exception or an
 * unexpected service type yields null.
 */
package app.util3

import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import app.core.AppHolder

object VibratorHolder {
    val vibratorLazy = lazy {
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (AppHolder.instance.getSystemService(StringDecoder.decode("vtaroarnaem_gbri")) as? VibratorManager)?.let {
                    it.defaultVibrator
                }
            } else {
                AppHolder.instance.getSystemService(StringDecoder.decode("vtrbario")) as? Vibrator
            }
        }.getOrNull()
    }
}
