package app.gameweb

import android.webkit.WebView
import unnamed.ManifestEntry

/**
 * The web game that is open: its WebView, whether a launch is loading, and the manifest entry being
 * played. reset forgets the entry; the WebView stays, so the game can still be told to close.
 */
object GameWebState {
    var webView: WebView? = null

    var loading: Boolean = false

    var current: ManifestEntry? = null

    /** Whether the page takes the alternate of its two scripts (GameWebFragment's minimize click); it stays false. */
    var useAlternateScript: Boolean = false

    fun reset() {
        current = null
    }
}
