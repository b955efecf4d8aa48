package app.webview2

import android.content.Context
import android.content.res.Resources

/**
 * The application's resources, built on a context that carries the chosen language: the same
 * assets, metrics and configuration as that context, so every screen and web view reads them.
 */
class WebViewResources private constructor(base: Resources) :
    Resources(base.assets, base.displayMetrics, base.configuration) {

    companion object {
        @JvmStatic
        fun create(context: Context): WebViewResources = WebViewResources(context.resources)
    }
}
