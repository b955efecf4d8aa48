/*
 * A WebView subclass that sends every loadUrl call through loadCachedUrl, which looks up page and
 * SSR resource entries, reports a navigation event and primes the current OfflineWebViewClient
 * before loading. urlLoader is picked once at construction from ResourceManager.debugMode. When a
 * match exists, urlLoader's result replaces the URL, and a null result skips the load. accept
 * posts prepareAndLoad to the view's thread, which primes the client as offline-available without
 * any lookup and loads the URL directly. destroy and onDetachedFromWindow both release urlLoader
 * after the superclass call.
 */
package com.normetra.lib.offline_webview.web

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import app.handler.ThreadUtils
import app.listener3.OfflineWebViewClient
import app.listener3.PathCallback
import app.live.dispatch.RunnableDispatcher
import app.logging2.LogFacade
import app.offline.ResourceManager
import app.offline.support.OfflineResourceUtils
import app.web2.DirectUrlLoader
import util.AppUtils
import app.imageload.AppUtils as UrlMapper
import app.web2.OfflineResourceLoader
import app.web2.WebViewBridge
import com.normetra.lib.offline_resource.model.CacheStatus
import kotlin.Pair
import app.tracking.EventReporter

open class OfflineWebView constructor(
    context: Context,
    attributes: AttributeSet?
) : WebView(context, attributes), PathCallback {

    companion object {

        @JvmField
        val initialFlag = 0
    }

    /**
     * Chosen once per instance: OfflineResourceLoader only in debug mode, otherwise DirectUrlLoader.
     */
    @JvmField
    val urlLoader: WebViewBridge =
        if (ResourceManager.debugMode) OfflineResourceLoader(this) else DirectUrlLoader()

    /**
     * Replaced by setWebViewClient whenever an OfflineWebViewClient is passed, so both load paths
     * prime whichever such client was installed last.
     */
    private var offlineWebViewClient: OfflineWebViewClient

    @JvmField
    var redirected: Boolean = false

    init {

        offlineWebViewClient = OfflineWebViewClient(null)
        // super is called directly because the field is already set on the line above.
        super.setWebViewClient(offlineWebViewClient)

        // Pass the user agent on asynchronously
        val userAgent = settings.userAgentString
        // The user agent is read here on the constructing thread and handed, with the context, to
        // a background task.
        ThreadUtils.runInBackground(
            RunnableDispatcher(
                0xA,
                context,
                userAgent
            )
        )
    }

    /**
     * Prepares WebViewClient and loads the requested URL via backup URL mapping.
     */
    private fun prepareAndLoad(url: String) {
        offlineWebViewClient.navStartTime = System.currentTimeMillis()
        if (OfflineWebViewClient.isHttpUrl(url)) {
            offlineWebViewClient.referrer = url
            // Set to true without any lookup, unlike loadCachedUrl; interceptEnabled takes
            // whatever redirected the last loadCachedUrl left.
            offlineWebViewClient.offlineAvailable = true
            offlineWebViewClient.interceptEnabled = redirected
            // These counters are set on the class, not the instance, so the reset is shared by
            // every OfflineWebViewClient.
            OfflineWebViewClient.missCount = 0
            OfflineWebViewClient.unknownMimeCount = 0
            offlineWebViewClient.reportOnVisible = true
            offlineWebViewClient.reportOnFinish = true
        }
        super.loadUrl(UrlMapper.mapBackupUrl(url))
    }

    /**
     * Loads the URL through the resource bridge, falling back to the original URL when no cached
     * resource is available.
     */
    fun loadCachedUrl(url: String, headers: Map<String, String>?) {
        // Stays false outside debug mode or for schemes other than http and https, so those URLs
        // load unchanged and log a warning.
        var isOfflineMatch = false
        val navStart = System.currentTimeMillis()

        val parsedUrl = Uri.parse(url)
        if (ResourceManager.debugMode &&
            (parsedUrl.scheme == "http"
                || parsedUrl.scheme == "https")
        ) {
            val resourceInfo = OfflineResourceUtils.resolveResourceInfo(url, url)
            val ssrResourceInfo = OfflineResourceUtils.resolveSsrResourceInfo(url)
            isOfflineMatch = resourceInfo != null || ssrResourceInfo != null
            // True only when the page entry exists with isRedirect 1; a match found only through
            // the SSR lookup leaves it false.
            redirected = resourceInfo?.isRedirect == 1

            val isCachedSrs =
                ssrResourceInfo?.cacheStatus == CacheStatus.CACHED
            // Example: SSR CACHED with page PENDING_CACHE gives false, and SSR CACHED with no page
            // entry gives false; without a cached SSR entry, only a page entry that is itself
            // CACHED counts.
            val isCached = if (isCachedSrs) {
                resourceInfo != null && resourceInfo.cacheStatus != CacheStatus.PENDING_CACHE
            } else {
                resourceInfo?.cacheStatus == CacheStatus.CACHED
            }

            // A cached SSR entry takes precedence; otherwise page entries of type 1 or 6 that are
            // cached or pending get their own label, and everything else falls to the default
            // label.
            val analyticsType = when {
                isCachedSrs -> AppUtils.unscramble("srs")
                resourceInfo != null && (resourceInfo.type == 1 || resourceInfo.type == 6) ->
                    if (resourceInfo.cacheStatus == CacheStatus.CACHED ||
                        resourceInfo.cacheStatus == CacheStatus.PENDING_CACHE
                    ) AppUtils.unscramble("sap") else AppUtils.unscramble("nlomar")

                else -> AppUtils.unscramble("nlomar")
            }

            val cachedVal = OfflineWebViewClient.encodeFlags(isCachedSrs, isCached)

            // When analyticsType equals "ssr", both flags must be true; otherwise isCached alone
            // decides.
            val isUsingCache = if (analyticsType == "ssr") {
                if (isCachedSrs && isCached) AppUtils.unscramble("1") else AppUtils.unscramble("0")
            } else {
                if (isCached) AppUtils.unscramble("1") else AppUtils.unscramble("0")
            }

            // Sent before any load, once per debug-mode http or https navigation, whether or not a
            // match was found.
            EventReporter.reportEvent(
                AppUtils.unscramble("fbn__epleow"),
                *arrayOf(
                    Pair(AppUtils.unscramble("sttea"),  if (isOfflineMatch) AppUtils.unscramble("1") else AppUtils.unscramble("0")),
                    Pair(AppUtils.unscramble("rerrfee"), url),
                    Pair(AppUtils.unscramble("rteuls"), cachedVal),
                    Pair(AppUtils.unscramble("rteolucesd"), isUsingCache)
                )
            )
        } else {
            // Reset so a redirect value from an earlier load does not enable interception for this
            // one.
            redirected = false
        }

        if (!isOfflineMatch) {
            LogFacade.instance
                .w("75375c2", url + "7bf4d4")
        }

        // Prepare WebViewClient for tracking and offline handling
        offlineWebViewClient.navStartTime = navStart
        // Same priming as prepareAndLoad, except offlineAvailable follows the lookup; URLs that
        // fail isHttpUrl keep the client's previous state apart from navStartTime.
        if (OfflineWebViewClient.isHttpUrl(url)) {
            offlineWebViewClient.referrer = url
            offlineWebViewClient.offlineAvailable = isOfflineMatch
            offlineWebViewClient.interceptEnabled = redirected
            OfflineWebViewClient.missCount = 0
            OfflineWebViewClient.unknownMimeCount = 0
            offlineWebViewClient.reportOnVisible = true
            offlineWebViewClient.reportOnFinish = true
        }

        // A null result from urlLoader.loadUrl skips the load; with no match, the original URL
        // goes straight to the backup mapping.
        if (headers == null) {
            (if (isOfflineMatch) urlLoader.loadUrl(url) else url)?.let { result ->
                super.loadUrl(UrlMapper.mapBackupUrl(result))
            }
        } else {
            (if (isOfflineMatch) urlLoader.loadUrl(url) else url)?.let { result ->
                super.loadUrl(UrlMapper.mapBackupUrl(result), headers)
            }
        }
    }

    override fun loadUrl(url: String, headers: Map<String, String>?) {
        // Sends callers of the standard WebView API through lookup, reporting and client priming.
        loadCachedUrl(url, headers)
    }

    /**
     * Handles a URL by posting the final preparation and load operation on the WebView
     * thread.
     */
    final override fun accept(url: String) {
        // post queues prepareAndLoad on the view's thread, so accept can be called from any
        // thread.
        post(Runnable {
            // Continue original WebView preparation and navigation
            prepareAndLoad(url)
        })
    }

    final override fun loadUrl(url: String) {
        loadCachedUrl(url, null)
    }

    override fun setWebViewClient(client: WebViewClient) {
        if (client is OfflineWebViewClient) {
            // Other client types are installed, but offlineWebViewClient keeps pointing at the
            // previous instance, and the load paths keep priming that one.
            offlineWebViewClient = client
        }
        super.setWebViewClient(client)
    }

    final override fun destroy() {
        super.destroy()
        // Both this and onDetachedFromWindow call urlLoader.destroy, so the loader can receive
        // more than one destroy call.
        urlLoader.destroy()
    }

    public final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        urlLoader.destroy()
    }
}
