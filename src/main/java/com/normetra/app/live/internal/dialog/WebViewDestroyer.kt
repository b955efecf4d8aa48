/*
 * Destroys the host's WebView and then clears its bridge and view references; any exception is
 * logged and swallowed.
 */
package com.normetra.app.live.internal.dialog

import android.util.Log
import util.unscramble

class WebViewDestroyer(
    private val webHost: WebDialogController
) : () -> Unit {
    override fun invoke() {
        try {
            // If destroy throws, the next two assignments are skipped, and both references stay
            // set.
            webHost.webView?.destroy()
            webHost.jsBridge = null
            webHost.webView = null
        } catch (e: Exception) {
            Log.d("HcWaleifegnaDerboSl".unscramble(), "reifeje savr etnco m".unscramble() + e)
        }
    }
}
