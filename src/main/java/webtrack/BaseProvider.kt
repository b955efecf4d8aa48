package webtrack

import android.os.SystemClock
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.WeakHashMap

/**
 * Tracks page loads of the web views that BridgeWebView hands in: attachClient records the view's
 * own client (which CurrencyType then wraps), beforeLoad marks when a load is asked for, and
 * CurrencyType reports how long the page took once it finishes.
 */
object BaseProvider {
    private val clients = WeakHashMap<WebView, WebViewClient>()
    private val loadStarts = WeakHashMap<WebView, Long>()

    @JvmStatic
    fun attachClient(view: WebView, client: WebViewClient) {
        synchronized(this) { clients[view] = client }
    }

    @JvmStatic
    fun beforeLoad(view: WebView) {
        synchronized(this) { loadStarts[view] = SystemClock.elapsedRealtime() }
    }

    /** The time since beforeLoad for this view, in ms, or -1 when no load was marked. */
    @JvmStatic
    fun finishLoad(view: WebView): Long {
        val start = synchronized(this) { loadStarts.remove(view) } ?: return -1L
        return SystemClock.elapsedRealtime() - start
    }
}
