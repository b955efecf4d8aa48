/*
 * Turns on WebView contents debugging for the process when a stored flag is true; otherwise
 * changes nothing.
 */
package app.util3

import android.webkit.WebView
import app.settings2.PrefStore

object WebDebugSetupAction : () -> Unit {
    override fun invoke() {
        Logger2.debug(StringDecoder.decode("AildditnoUr"), StringDecoder.decode("TpewuobdyWeee   rgnibV"))
        if (PrefStore.prefs.getBoolean(StringDecoder.decode("weeeba_ndl_gbbue"), false)) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }
}
