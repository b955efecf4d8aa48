package assetloader

import android.webkit.WebResourceResponse
import java.io.InputStream
import java.net.URLConnection
import webview.compat.ResourceStreamOpener

/**
 * Serves a WebView's requests for local files: BridgeWebView walks [mappings] and hands the path
 * after a matching prefix to that mapping's handler.
 */
class AssetLoader(val mappings: List<Mapping>) {

    /** Opens one path below a mapping's prefix; null when it can't be served. */
    interface Handler {
        fun open(path: String): WebResourceResponse?
    }

    /**
     * One served prefix. The host name is the local-only domain that WebView asset loading
     * conventionally uses.
     */
    class Mapping(
        val pathPrefix: String,
        val handler: Handler,
        val authority: String = "appassets.androidplatform.net",
        val httpEnabled: Boolean = false,
    )

    /** Serves files of the app's resources ("type/name.ext") through [opener]. */
    open class Sink : Handler {
        var opener: ResourceStreamOpener? = null

        protected open fun openStream(opener: ResourceStreamOpener, path: String): InputStream =
            opener.openResource(path)

        override fun open(path: String): WebResourceResponse? {
            val opener = opener ?: return null
            return try {
                WebResourceResponse(URLConnection.guessContentTypeFromName(path), null, openStream(opener, path))
            } catch (e: Exception) {
                // A missing file leaves the request to the network, as an unmatched path does.
                null
            }
        }
    }

    /** Serves files of the app's assets, read through the opener's context. */
    class Sink2 : Sink() {
        override fun openStream(opener: ResourceStreamOpener, path: String): InputStream =
            opener.context.assets.open(path.removePrefix("/"))
    }
}
