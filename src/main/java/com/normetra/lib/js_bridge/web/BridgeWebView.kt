/*
 * Wraps an Android WebView in a layout that adds a JavaScript bridge, serves some request paths
 * from local resources, tags the user agent with encoded device parameters and tears the page down
 * when the view leaves the window. Construction creates the inner WebView lazily, configures its
 * settings and installs the client, chrome client and bridge interface in one init block. Callers
 * register JsCommand handlers and load pages through loadPage, and they can send requests to page
 * script with callHandler. Hosts see navigation, progress, errors and load events through the
 * nullable callback properties. After detach, the inner WebView is destroyed and this instance is
 * not meant to be reused.
 */
package com.normetra.lib.js_bridge.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.webkit.WebViewClientCompat

import webview.compat.ResourceStreamOpener
import androidx.webkit.WebResourceErrorCompat

import com.normetra.app.live.R
import com.normetra.lib.ralratia.RalraTia
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper
import com.normetra.lib.js_bridge.model.NativeRequestModel

import util.AppUtils

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import assetloader.AssetLoader
import app.bridge7.JsBridge
import app.bridge7.WebViewScriptEvaluator
import app.analytics6.DeviceInfo
import app.support.CommonHelpers
import app.imageload.AppUtils as ImageAppUtils
import app.prefs2.JsonUtil
import app.text.TextJoiner
import script.JsCommand
import app.bridge4.AnalyticsLogger
import app.webview.WebChromeClientImpl
import webtrack.BaseProvider
import webtrack.CurrencyType
import webtrack.TrackLogger

open class BridgeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayoutWrapper(context, attrs, defStyle) {

    // Resolves the service implementation through RalraTia and caches a newly created instance.
    val log: AnalyticsLogger by lazy {
        val key = AppUtils.unscramble("__taaifp_tn_eojdlpu")
        // Stays null whenever lookup, instantiation or casting throws, so every failure path ends
        // at the exception below instead of returning a partial result.
        var service: AnalyticsLogger? = null
        try {
            val ralraTia = RalraTia.getInstance()
            var found = ralraTia.softRouterInstanceMap?.get(AnalyticsLogger::class.java, key) as? AnalyticsLogger
            // A cached instance is preferred, and only on a miss is the registered implementation
            // class instantiated through its no-arg constructor.
            if (found == null) {
                val implClass = ralraTia.routersMap.get(AnalyticsLogger::class.java, key) as Class<*>?
                found = implClass?.newInstance() as? AnalyticsLogger
                if (found != null) {
                    ralraTia.softRouterInstanceMap?.put(AnalyticsLogger::class.java, key, found)
                }
            }
            service = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // A missing service is fatal on first access to log, so this property must only be read
        // once the router has a registration for AnalyticsLogger.
        service ?: throw IllegalStateException(
            TextJoiner.join("Niep dm el", StringBuilder(), AnalyticsLogger::class.java, " riaetfenc")
        )
    }

    /**
     * Each mapping pairs a path prefix with a sink that reads through ResourceStreamOpener, and
     * shouldInterceptRequest tries the mappings in list order.
     */
    val assetLoader = AssetLoader(
        arrayListOf(
            AssetLoader.Mapping(
                AppUtils.unscramble("/tsse/as"),
                AssetLoader.Sink2().apply { opener = ResourceStreamOpener(context) }
            ),
            AssetLoader.Mapping(
                AppUtils.unscramble("/rs/e"),
                AssetLoader.Sink().apply { opener = ResourceStreamOpener(context) }
            ),
        )
    )

    /**
     * Building the bridge calls getWebView(), so first use of jsBridge also forces creation of the
     * inner WebView.
     */
    private val jsBridge by lazy { JsBridge(context, WebViewScriptEvaluator(getWebView())) }

    /**
     * Declared as a Lazy instead of a delegated property so the Lazy itself can be held and read
     * through value everywhere in the class.
     */
    private val webViewHolder = lazy {
        // Creates the provider instance via reflection when none has been set yet.
        try {
            // Every reflective step here sits inside the catch below, which ignores all errors, so
            // any failure just skips this setup and WebView creation still goes ahead.
            val targetClass = Class.forName(AppUtils.unscramble("aibWetdw.wrdtFnkireoiyVe.bcoa"))
            val providerField = targetClass.getDeclaredField("sProviderInstance")
            providerField.isAccessible = true
            if (providerField.get(null) == null) {
                val classGetter = targetClass.getDeclaredMethod(AppUtils.unscramble("gorsvlPCrsedatie"))
                classGetter.isAccessible = true
                val providerClass = classGetter.invoke(targetClass) as Class<*>
                val argumentClass = Class.forName(AppUtils.unscramble("aibWeen.tigrkVadelwwdboe.iDeet"))
                val providerConstructor = providerClass.getConstructor(argumentClass)
                if (providerConstructor != null) {
                    providerConstructor.isAccessible = true
                    val argumentConstructor = argumentClass.getDeclaredConstructor()
                    argumentConstructor.isAccessible = true
                    val provider = providerConstructor.newInstance(argumentConstructor.newInstance())
                    providerField.set(AppUtils.unscramble("sincvsPreIonaretd"), provider)
                }
            }
        } catch (t: Throwable) {
        }
        // createWebView is open, and because init reads this value during construction, an
        // override runs before a subclass's own properties are initialised and should rely only on
        // its arguments.
        createWebView(context, attrs).apply {
            isFocusableInTouchMode = true
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    open fun createWebView(context: Context, attrs: AttributeSet?): WebView {
        return WebView(context, attrs)
    }

    fun registerHandler(de: JsCommand) {
        // Handlers are keyed by name(), which is the name the bridge uses to look a command up.
        jsBridge.handlers.put(de.name(), de)
    }

    fun registerHandlers(es: List<JsCommand>) {
        val bridge = jsBridge
        for (command in es) {
            bridge.handlers.put(command.name(), command)
        }
    }

    /**
     * The user agent step and the load are independent: any exception while building the tag is
     * logged, and the URL is still loaded afterwards.
     */
    fun loadPage(url: String) {
        try {
            this.apply {
                // Appends the encoded device parameters to the user agent once.
                val params = LinkedHashMap<String, Any>()
                // Only two entries are copied from the device parameters, and a missing entry
                // falls back to a fixed value, so the JSON always has both keys.
                val deviceUaParams = DeviceInfo.instance.buildParamsWithConfig()
                params[AppUtils.unscramble("cuo")] = deviceUaParams[AppUtils.unscramble("cuo")]
                    ?: AppUtils.unscramble("")
                params[AppUtils.unscramble("alan")] = deviceUaParams[AppUtils.unscramble("alan")]
                    ?: AppUtils.unscramble("")
                // The tag is the JSON encoded as Base64, wrapped in a fixed prefix and a closing
                // bracket, and it is compared as a whole.
                val deviceUa =
                    AppUtils.unscramble(";[") + CommonHelpers.encodeBase64String(JsonUtil.toJson(params)) + "]"
                webViewHolder.value.settings.apply {
                    val userAgentString = userAgentString
                    // The contains check keeps repeated loadPage calls from adding the same tag
                    // twice, but if the device values change a second, different tag is added.
                    if (!userAgentString.contains(deviceUa, false)) {
                        val pattern = Pattern.compile(AppUtils.unscramble(";\\[s^]/^+\\;;[[/;s]^/++s]\\//"))
                        val matcher = pattern.matcher(userAgentString)
                        if (matcher.find()) {
                            val sb = StringBuffer()
                            // Putting the tag before the matched text inserts it just ahead of the
                            // first match and keeps the rest of the string as it was.
                            matcher.appendReplacement(sb, deviceUa + matcher.group())
                            matcher.appendTail(sb)
                            this.userAgentString = sb.toString()
                        } else {
                            // With no match the tag is appended at the end, followed by a
                            // semicolon.
                            this.userAgentString = "$userAgentString$deviceUa;"
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            Log.e(AppUtils.unscramble("BeidVgwbeeiWr"), AppUtils.unscramble("aenrdA :grserr,toUed") + ex.message, ex)
        }
        webViewHolder.value.apply {
            // BaseProvider gets the WebView before the load starts, and the URL passes through
            // mapBackupUrl first, so the address loaded can differ from the argument.
            BaseProvider.beforeLoad(this)
            loadUrl(ImageAppUtils.mapBackupUrl(url))
        }

    }

    /**
     * Return true to stop the WebView from loading an http or https URL itself; false or null lets
     * it load normally.
     */
    var onLoadingUrl: ((WebView, String) -> Boolean)? = null

    /**
     * Gets non-network URLs already parsed as an Intent; return true to stop the WebView from
     * loading them.
     */
    var onLoadingScheme: ((WebView, String, Intent) -> Boolean)? = null

    var onProgressChanged: ((Int) -> Unit)? = null

    var onTitleChanged: ((String) -> Unit)? = null

    var onPageLoadStart: ((WebView, String?, Bitmap?) -> Unit)? = null

    var onReceivedError: ((WebView, WebResourceRequest, WebResourceErrorCompat) -> Unit)? = null

    var onPageLoadFinish: (() -> Unit)? = null

    var onClickChoosePhoto: (() -> Unit)? = null

    /**
     * The request is only queued here; scheduleFlush delivers it later, and callBack runs when the
     * bridge has a reply.
     */
    fun callHandler(data: String, params: Map<String, Any>, callBack: (Map<String, Any?>) -> Unit) {
        val bridge = jsBridge
        val model = NativeRequestModel()
        model.name = data
        model.data = params
        model.callback = callBack
        bridge.pendingRequests.add(model)
        bridge.scheduleFlush()
    }

    fun getUserAgentString(): String {
        return webViewHolder.value.settings.userAgentString
    }

    fun getWebView(): WebView {
        return webViewHolder.value
    }

    open fun getRealWebViewClient(): WebViewClient {
        return object : WebViewClientCompat() {

            override fun onPageFinished(view: WebView?, url: String?) {
                // Calls no super and only forwards to the host callback.
                onPageLoadFinish?.invoke()
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                onPageLoadStart?.invoke(view, url, favicon)
            }

            override fun onReceivedSslError(
                consume: WebView?, handler: SslErrorHandler?, error: SslError?
            ) {
                // Cancelling makes every page with a certificate error fail to load, with no
                // option to proceed.
                handler?.cancel()
            }

            // Serves requests that match a local asset mapping.
            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                val url = request.url
                for (match in assetLoader.mappings) {
                    // Plain http matches a mapping only when that mapping has httpEnabled; https
                    // matches whenever the authority and path prefix match.
                    val isHttp = url.scheme == "http"
                    val handler =
                        if ((!isHttp || match.httpEnabled)
                            && (url.scheme == "http" || url.scheme == "https")
                            && url.authority == match.authority
                            && url.path!!.startsWith(match.pathPrefix)
                        ) match.handler else null
                    if (handler == null) {
                        continue
                    }
                    // The prefix is removed once, as a regex, before the sink opens the rest; for
                    // example, prefix "/p/" and path "/p/img/a.png" open "img/a.png".
                    val response = handler.open(url.path!!.replaceFirst(match.pathPrefix.toRegex(), ""))
                    // A null response moves on to the next mapping, and if none answers, the null
                    // return lets the WebView fetch the URL itself.
                    if (response != null) {
                        return response
                    }
                }
                return null
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (view != null && url != null) {
                    var block: Boolean? = null
                    if (URLUtil.isNetworkUrl(url)) {
                        block = onLoadingUrl?.invoke(view, url)
                    } else {
                        try {
                            // If parseUri throws, the error is ignored and block stays null, so
                            // the URL goes to the default handling.
                            block = onLoadingScheme?.invoke(view, url, Intent.parseUri(url, Intent.URI_INTENT_SCHEME))
                        } catch (ex: Exception) {
                        }
                    }
                    // Only an explicit true blocks navigation; false, null or a missing callback
                    // all fall through to the superclass.
                    return if (block == true) true else super.shouldOverrideUrlLoading(
                        view, url
                    )
                }
                return false
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceErrorCompat
            ) {
                super.onReceivedError(view, request, error)
                this@BridgeWebView.onReceivedError?.invoke(view, request, error)
            }

        }
    }

    /**
     * Runs after all property initialisers above, so callbacks and assetLoader already exist when
     * the client is built.
     */
    init {
        addView(webViewHolder.value)
        webViewHolder.value.settings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            javaScriptEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            loadWithOverviewMode = true
            allowContentAccess = true
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            builtInZoomControls = true
            domStorageEnabled = true
            useWideViewPort = true
        }

        webViewHolder.value.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        webViewHolder.value.apply {
            // getRealWebViewClient is open and runs during construction, so overrides must not
            // depend on subclass fields.
            val realWebViewClient = getRealWebViewClient()
            try {
                // If attaching or wrapping throws, the unwrapped client is installed instead and
                // the tag below is not set, so the tag marks only wrapped views.
                BaseProvider.attachClient(this, realWebViewClient)
                webViewClient =
                    CurrencyType(realWebViewClient)
                setTag(R.id.kfb, AppUtils.unscramble("true"))
            } catch (e: Throwable) {
                TrackLogger.instance.d("9d47ad82a67", e.toString())
                webViewClient = realWebViewClient
            }
        }
        webViewHolder.value.webChromeClient = WebChromeClientImpl(this)
        // The interface name must match the one removed in onDetachedFromWindow, or the bridge
        // stays exposed.
        webViewHolder.value.addJavascriptInterface(jsBridge, AppUtils.unscramble("AirnJgdeBorSddi"))
    }

    fun setUserAgentString(ua: String) {
        getWebView().settings.userAgentString = ua
    }

    /**
     * Sets all four settings to the same flag, which also decides later whether
     * onDetachedFromWindow destroys the view at once or after a delay.
     */
    fun setZoom(zoom: Boolean) {
        getWebView().settings.apply {
            setSupportZoom(zoom)
            builtInZoomControls = zoom
            useWideViewPort = zoom
            loadWithOverviewMode = zoom
        }
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only makes the view visible again; after a detach the inner WebView has already been
        // destroyed or is scheduled for destruction.
        getWebView().apply { visibility = View.VISIBLE }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        getWebView().apply { visibility = View.GONE }
        Log.i(AppUtils.unscramble("BeidVgwbeeiWr"), AppUtils.unscramble("doryste"))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // CookieManager is process-wide, so this clears cookies for every WebView in the app,
            // not only this one; API levels before R use the older call.
            CookieManager.getInstance().removeAllCookies(null)
        } else {
            CookieManager.getInstance().removeAllCookie()
        }
        getWebView().apply {
            webChromeClient = null
            removeJavascriptInterface(AppUtils.unscramble("AirnJgdeBorSddi"))
        }
        // Zoom controls being on means they may still be showing, so destruction waits for them to
        // time out.
        val isDirectlyDestroy = !getWebView().settings.builtInZoomControls
        if (!isDirectlyDestroy) {
            // Destroys the view once the zoom controls have timed out.
            val timeout = ViewConfiguration.getZoomControlsTimeout()
            val unit = TimeUnit.MILLISECONDS
            GlobalScope.launch(Dispatchers.Main.immediate) {
                // The timeout is already in milliseconds, so the conversion leaves it unchanged;
                // the destroy runs on the main thread.
                delay(unit.toMillis(timeout))
                getWebView().destroy()
            }
        } else {
            getWebView().destroy()
        }
    }

}
