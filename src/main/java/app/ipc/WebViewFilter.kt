/*
 * Returns false for every WebView and URL; neither argument nor the held view is read.
 */
package app.ipc

import android.webkit.WebView
import com.normetra.lib.game.engine.web.H5GameView

internal class WebViewFilter(
    private val receiver: H5GameView
) : (WebView, String) -> Boolean {

    override fun invoke(view: WebView, url: String): Boolean {
        return false
    }
}
