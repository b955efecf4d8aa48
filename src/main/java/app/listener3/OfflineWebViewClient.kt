/*
 * Serves a WebView's page and subresources from an offline cache when one is known for the page,
 * and otherwise hands callbacks to an optional delegate WebViewClient or to the base class. The
 * shouldOverrideUrlLoading callbacks record the current URL and decide offlineAvailable.
 * shouldInterceptRequest then sends each request through loadOfflineResponse, which looks the URL
 * up in OfflineResourceUtils and either opens the cached file or returns null so the WebView
 * fetches it from the network. onPageCommitVisible and onPageFinished each send one analytics
 * event, guarded by flags that a navigation re-arms. Error callbacks send tracking events, and the
 * companion keeps process-wide counters.
 */
package app.listener3

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics6.DeviceInfo
import app.logging2.LogFacade
import app.offlinesync.MapBuilder
import app.logging2.MimeTypes
import app.imageload.AppUtils.stripTrailingSlash
import app.offline.KeyUpdateCoroutine
import app.offline.ResourceManager
import app.offline.support.OfflineResourceUtils
import app.offline.sync.ProjectDownloadTask
import app.offline.sync.TaskLauncher
import app.strings.StringDecoder
import app.support.CommonHelpers
import app.util3.AppUtils
import com.normetra.lib.offline_resource.model.CacheStatus
import com.normetra.lib.offline_resource.model.Project
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * When delegate is non-null, the forwarding callbacks below use only its result and skip super,
 * because delegate?.call() yields a non-null Unit or Boolean; super runs only when delegate is
 * null.
 */
class OfflineWebViewClient @JvmOverloads constructor(val delegate: WebViewClient? = null) : WebViewClient() {

    /**
     * Set to the wall-clock time in milliseconds whenever shouldOverrideUrlLoading accepts a new
     * URL; nothing in this class reads it.
     */
    var navStartTime = 0L
    /**
     * Gates loadOfflineResponse and the choice of report; within this class it is set only by an
     * accepted navigation, to whether that URL resolves to resource info, and it keeps that value
     * until the next one.
     */
    var offlineAvailable = false
    /**
     * While false, shouldOverrideUrlLoading and onPageFinished leave currentUrl and
     * offlineAvailable untouched.
     */
    var interceptEnabled = false
    /**
     * Its label holds the page context for non-SSR lookups once a cached resource with
     * webMatchRule 1 supplies one.
     */
    internal val offlineLoader = CacheReportHelper()
    /**
     * Sent with each tracking event, and used as the page URL by loadOfflineResponse while
     * currentUrl is empty; this class never assigns it.
     */
    var referrer: String = StringDecoder.decode("")
    /**
     * Last accepted navigation URL; compared in shouldOverrideUrlLoading so that a repeated
     * callback for the same URL does no bookkeeping.
     */
    var currentUrl: String = StringDecoder.decode("")
    /**
     * One-shot flags: each report handler clears its own, and only an accepted navigation with
     * offline info sets them again; both start true, so the first page always reports.
     */
    var reportOnFinish = true
    var reportOnVisible = true
    /**
     * Built once per client and passed with every cache report.
     */
    val headers = DeviceInfo.instance.buildParamsWithConfig()

    /**
     * Returns null whenever the resource should come from the network, which makes the WebView
     * load it normally; a non-null response streams a cached file. The SSR document of the page is
     * matched first, and every other URL is resolved against the page context.
     */
    fun loadOfflineResponse(uri: Uri): WebResourceResponse? {
        if (!offlineAvailable) {
            LogFacade.instance.i("df6b1e", "51a510868d1")
            return null
        }

        // Before any navigation has been recorded, the referrer stands in as the page URL for
        // lookups.
        val pageUrl = currentUrl.ifEmpty { referrer }
        val loader = offlineLoader
        val resourceUrl = uri.toString()
        val ssrInfo = OfflineResourceUtils.resolveSsrResourceInfo(pageUrl)
        if (ssrInfo != null && pageUrl == resourceUrl) {
            try {
                if (ssrInfo.cacheStatus == CacheStatus.CACHED) {
                    val mimeType = MimeTypes.getContentType(ssrInfo.filePath)
                    if (mimeType == null) {
                        // The counters are shared by all instances, and WebView calls
                        // shouldInterceptRequest off the UI thread, so increments take the
                        // companion object's lock.
                        synchronized(Companion) { unknownMimeCount += 1 }
                        return null
                    }
                    val inputStream = MimeTypes.openInput(File(ssrInfo.filePath))
                    return WebResourceResponse(mimeType, null, inputStream)
                }
                // An SSR page that is known but not yet CACHED is loaded from the network without
                // a report.
                return null
            } catch (e: Exception) {
                // The logging call is wrapped again so that a failure inside it still ends in a
                // null result, not an exception thrown back into the WebView.
                try {
                    LogFacade.instance.e(
                        "bb69464eb",
                        "4bf61263bc1${pageUrl}4ef2a${e.message}",
                        e
                    )
                } catch (err: Exception) {
                    LogFacade.instance.e("bb69464eb", "${err.message}074e135", err)
                }
                return null
            }
        } else {
            // A label stored by an earlier webMatchRule 1 hit replaces the page URL as lookup
            // context, so later subresources resolve under that same web entry.
            val pageContext = loader.label.ifEmpty { pageUrl }
            try {
                val resourceInfo =
                    OfflineResourceUtils.resolveResourceInfo(pageContext, resourceUrl)
                if (resourceInfo == null) {
                    LogFacade.instance.w("bb69464eb", "${resourceUrl}d0c2420972")
                    return null
                }
                val headers = headers
                when (resourceInfo.cacheStatus) {
                    CacheStatus.CACHED -> {
                        if (resourceInfo.webMatchRule == 1) {
                            // Nothing in this class clears the label, so it carries over into
                            // later navigations.
                            loader.label = resourceInfo.web.orEmpty()
                        }
                        val resourceFile = File(resourceInfo.filePath)
                        // A cache entry that points at a directory or at a file that no longer
                        // exists is reported, and the request falls through to the network.
                        if (resourceFile.isDirectory || !resourceFile.exists()) {
                            CacheReportHelper.report(
                                resourceUrl,
                                headers,
                                resourceInfo,
                                pageUrl
                            )
                            return null
                        } else {
                            val mimeType = MimeTypes.getContentType(resourceInfo.filePath)
                            if (mimeType == null) {
                                // A file whose content type is unknown is counted and reported,
                                // then loaded from the network.
                                synchronized(Companion) { unknownMimeCount += 1 }
                                CacheReportHelper.report(
                                    resourceUrl,
                                    headers,
                                    resourceInfo,
                                    pageUrl
                                )
                                return null
                            } else {
                                LogFacade.instance.d(
                                    "bb69464eb",
                                    "${resourceUrl}b43746f"
                                )
                                // The encoding is null, so no charset is declared with the
                                // response.
                                return WebResourceResponse(
                                    mimeType,
                                    null,
                                    MimeTypes.openInput(resourceFile)
                                )
                            }
                        }
                    }

                    // A resource that is still being cached is reported and served from the
                    // network for now.
                    CacheStatus.PENDING_CACHE -> {
                        CacheReportHelper.report(resourceUrl, headers, resourceInfo, pageUrl)
                        return null
                    }

                    // Only NONE counts as a miss, and it is the one status that is not reported.
                    CacheStatus.NONE -> {
                        LogFacade.instance.w("bb69464eb", "${resourceUrl}f41ce1")
                        synchronized(Companion) { missCount += 1 }
                        return null
                    }

                    else -> {
                        // Any other status is reported in the same way as PENDING_CACHE.
                        CacheReportHelper.report(resourceUrl, headers, resourceInfo, pageUrl)
                        return null
                    }
                }
            } catch (e: Exception) {
                try {
                    LogFacade.instance.e(
                        "bb69464eb",
                        "5c6951076${pageContext.stripTrailingSlash()}230eb4cde5${
                            resourceUrl.stripTrailingSlash()
                        }4ef2a${e.message}",
                        e
                    )
                } catch (err: Exception) {
                    LogFacade.instance.e("bb69464eb", "${err.message}3d8e672", err)
                }
            }
            // Reached only after the catch above, since every branch of the try returns earlier.
            return null
        }
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        delegate?.onFormResubmission(view, dontResend, resend)
            ?: super.onFormResubmission(view, dontResend, resend)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        delegate?.doUpdateVisitedHistory(view, url, isReload)
            ?: super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        delegate?.onLoadResource(view, url) ?: super.onLoadResource(view, url)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        delegate?.onPageCommitVisible(view, url) ?: super.onPageCommitVisible(view, url)
        // The flag is cleared before any lookup, so this report runs at most once per re-arm, even
        // if a later step throws.
        if (reportOnVisible) {
            reportOnVisible = false
            val pageUrl = url ?: StringDecoder.decode("")
            // Progress is read at commit time and falls back to 0 when there is no view.
            val progress = view?.progress ?: 0
            if (offlineAvailable) {
                // isCachedPage is true only when the page has SSR info whose status is CACHED.
                val isCachedPage = OfflineResourceUtils
                    .resolveSsrResourceInfo(pageUrl)
                    ?.cacheStatus == com.normetra.lib.offline_resource.model.CacheStatus.CACHED
                val pageInfo = OfflineResourceUtils.resolveResourceInfo(pageUrl, pageUrl)
                // For an SSR page, any known status other than PENDING_CACHE counts as available;
                // otherwise only CACHED does. For example, info with status NONE gives true for an
                // SSR page and false for a plain one.
                val isAvailable = if (isCachedPage) {
                    pageInfo != null && pageInfo.cacheStatus != com.normetra.lib.offline_resource.model.CacheStatus.PENDING_CACHE
                } else {
                    pageInfo?.cacheStatus == com.normetra.lib.offline_resource.model.CacheStatus.CACHED
                }
                // Three outcomes: the SSR type, a type for resources of type 1 or 6 that are
                // CACHED or PENDING_CACHE, and a fallback for everything else, including a null
                // pageInfo.
                val pageType = if (isCachedPage) {
                    StringDecoder.decode("srs")
                } else if (pageInfo != null && (pageInfo.type == 1 || pageInfo.type == 6)) {
                    if (pageInfo.cacheStatus == com.normetra.lib.offline_resource.model.CacheStatus.CACHED || pageInfo.cacheStatus == com.normetra.lib.offline_resource.model.CacheStatus.PENDING_CACHE) {
                        StringDecoder.decode("sap")
                    } else {
                        StringDecoder.decode("nlomar")
                    }
                } else {
                    StringDecoder.decode("nlomar")
                }
                CommonHelpers.trackEventBlock(
                    StringDecoder.decode("fsbscl_ia_e_e_ktpwgtraofc"), PageLoadReporter(
                        pageUrl,
                        this,
                        pageType,
                        pageInfo,
                        isCachedPage,
                        isAvailable,
                        progress
                    )
                )
            } else {
                // Without offline info, only the URL and the progress go into the report.
                CommonHelpers.trackEventBlock(
                    StringDecoder.decode("fsbscl_ia_e_e_ktpwgtraofc"), PageFailureReporter(
                        pageUrl,
                        this,
                        progress
                    )
                )
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        delegate?.onPageStarted(view, url, favicon) ?: super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // The delegate runs first. currentUrl is then refreshed, so when a load finishes on a
        // different http URL, that URL becomes the page for later lookups.
        delegate?.onPageFinished(view, url) ?: super.onPageFinished(view, url)
        val pageUrl = url ?: StringDecoder.decode("")
        if (interceptEnabled && isHttpUrl(pageUrl)) {
            currentUrl = pageUrl
        }
        if (reportOnFinish) {
            reportOnFinish = false
            if (offlineAvailable) {
                // Same classification as in onPageCommitVisible, repeated because each stage
                // reports on its own.
                val isCachedPage = OfflineResourceUtils
                    .resolveSsrResourceInfo(pageUrl)
                    ?.cacheStatus == com.normetra.lib.offline_resource.model.CacheStatus.CACHED
                val pageInfo = OfflineResourceUtils.resolveResourceInfo(pageUrl, pageUrl)
                val isAvailable = if (isCachedPage) {
                    pageInfo != null && pageInfo.cacheStatus != com.normetra.lib.offline_resource.model.CacheStatus.PENDING_CACHE
                } else {
                    pageInfo?.cacheStatus == com.normetra.lib.offline_resource.model.CacheStatus.CACHED
                }
                val pageType = if (isCachedPage) {
                    StringDecoder.decode("srs")
                } else if (pageInfo != null && (pageInfo.type == 1 || pageInfo.type == 6)) {
                    if (pageInfo.cacheStatus == com.normetra.lib.offline_resource.model.CacheStatus.CACHED || pageInfo.cacheStatus == com.normetra.lib.offline_resource.model.CacheStatus.PENDING_CACHE) {
                        StringDecoder.decode("sap")
                    } else {
                        StringDecoder.decode("nlomar")
                    }
                } else {
                    StringDecoder.decode("nlomar")
                }
                // Folds both booleans into one of four codes; see encodeFlags.
                val cacheFlags = encodeFlags(isCachedPage, isAvailable)
                // The hit needs both flags only when pageType equals the literal ssr; for every
                // other type it follows isAvailable alone.
                val hitValue = if (pageType == "ssr") {
                    if (isCachedPage && isAvailable) StringDecoder.decode("1") else StringDecoder.decode("0")
                } else {
                    if (isAvailable) StringDecoder.decode("1") else StringDecoder.decode("0")
                }
                CommonHelpers.trackEventBlock(
                    StringDecoder.decode("fsbsacete_rl_rwmitoff__"), PageErrorReporter(
                        pageUrl,
                        this,
                        pageType,
                        pageInfo,
                        cacheFlags,
                        hitValue
                    )
                )
                LogFacade.instance.i(
                    "df6b1e",
                    "3e7dd11654${pageUrl}37bf0380${cacheFlags}22741f98aa2$hitValue"
                )
            } else {
                CommonHelpers.trackEventBlock(
                    StringDecoder.decode("fsbsacete_rl_rwmitoff__"),
                    PageStatusReporter(
                        pageUrl,
                        this
                    )
                )
                LogFacade.instance.i("df6b1e", "3e7dd11654${pageUrl}b4c4e15d0")
            }
            // Follow-up work runs only for offline-capable pages, after reporting, and it sits
            // inside the reportOnFinish check, so it also runs at most once per re-arm.
            if (offlineAvailable) {
                OfflineResourceUtils.ensureInitialized()
                // Launched on ResourceManager's scope without waiting, so it runs after this
                // callback returns; the cast gives launch the suspend lambda type it expects.
                ResourceManager.scope.launch(
                    block = KeyUpdateCoroutine(pageUrl, true, 7200L, null, null) as suspend CoroutineScope.() -> Unit
                )
                OfflineResourceUtils.ensureInitialized()
                // The page URL after stripTrailingSlash is both the key into the projects-by-URL
                // map and the id passed to the download task.
                val projectId = pageUrl.stripTrailingSlash()
                val resourceInfo =
                    ResourceManager.resourceStore.getProjectsByUrl()[projectId] as Project?
                if (resourceInfo != null && resourceInfo.type == 1) {
                    val projectExt = resourceInfo.extend
                    if (projectExt != null && projectExt.updateIndex == 1) {
                        TaskLauncher.launch(
                            ProjectDownloadTask(
                                resourceInfo,
                                projectId
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        delegate?.onReceivedClientCertRequest(view, request)
            ?: super.onReceivedClientCertRequest(view, request)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        delegate?.onReceivedHttpAuthRequest(view, handler, host, realm)
            ?: super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        delegate?.onReceivedSslError(view, handler, error)
            ?: super.onReceivedSslError(view, handler, error)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        return delegate?.onRenderProcessGone(view, detail) ?: super.onRenderProcessGone(
            view,
            detail
        )
    }

    override fun onSafeBrowsingHit(
        view: WebView?,
        request: WebResourceRequest?,
        threatType: Int,
        response: SafeBrowsingResponse?
    ) {
        delegate?.onSafeBrowsingHit(view, request, threatType, response)
            ?: super.onSafeBrowsingHit(view, request, threatType, response)
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        delegate?.onScaleChanged(view, oldScale, newScale)
            ?: super.onScaleChanged(view, oldScale, newScale)
    }

    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
        delegate?.onTooManyRedirects(view, cancelMsg, continueMsg)
            ?: super.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        delegate?.onUnhandledKeyEvent(view, event)
            ?: super.onUnhandledKeyEvent(view, event)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView?, url: String): WebResourceResponse? {
        return delegate?.shouldInterceptRequest(view, url) ?: loadOfflineResponse(Uri.parse(url))
    }

    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        return delegate?.shouldOverrideKeyEvent(view, event) ?: super.shouldOverrideKeyEvent(
            view,
            event
        )
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        delegate?.onReceivedError(view, errorCode, description, failingUrl)
            ?: super.onReceivedError(view, errorCode, description, failingUrl)
        // Each load error sends five fields: referrer, failing URL, offline flag, error code and
        // description, with null values replaced by a default.
        CommonHelpers.trackEventBlock(
            StringDecoder.decode("fboerew__rlr"),
            object : Function1<MapBuilder, Unit> {
                override fun invoke(builder: MapBuilder) {
                    builder.put(StringDecoder.decode("rerrfee"), referrer)
                    builder.put(StringDecoder.decode("page"), failingUrl ?: StringDecoder.decode(""))
                    builder.put(StringDecoder.decode("sttea"), StringDecoder.decode(if (offlineAvailable) "1" else "0"))
                    builder.put(StringDecoder.decode("e_rorocerd"), errorCode.toString())
                    builder.put(StringDecoder.decode("e_aosresegrmr"), description ?: StringDecoder.decode(""))
                }
            }
        )
    }

    public override fun onReceivedError(
        view: WebView?,
        failedRequest: WebResourceRequest?,
        resourceError: WebResourceError?
    ) {
        delegate?.onReceivedError(view, failedRequest, resourceError)
            ?: super.onReceivedError(view, failedRequest, resourceError)
        CommonHelpers.trackEventBlock(
            StringDecoder.decode("fboerew__rlr"),
            object : Function1<MapBuilder, Unit> {
                override fun invoke(builder: MapBuilder) {
                    builder.put(StringDecoder.decode("rerrfee"), referrer)
                    // failedRequest?.url.toString() turns a missing request into the text null
                    // instead of throwing.
                    builder.put(StringDecoder.decode("page"), failedRequest?.url.toString())
                    builder.put(StringDecoder.decode("sttea"), StringDecoder.decode(if (offlineAvailable) "1" else "0"))
                    builder.put(StringDecoder.decode("e_rorocerd"), resourceError?.errorCode?.toString() ?: StringDecoder.decode(""))
                    builder.put(StringDecoder.decode("e_aosresegrmr"), resourceError?.description?.toString() ?: StringDecoder.decode(""))
                }
            }
        )
    }


    public override fun onReceivedHttpError(
        view: WebView?,
        failedRequest: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        delegate?.onReceivedHttpError(view, failedRequest, errorResponse)
            ?: super.onReceivedHttpError(view, failedRequest, errorResponse)
        // HTTP errors reuse the same event name and carry the status code and reason phrase in the
        // code and description fields.
        CommonHelpers.trackEventBlock(
            StringDecoder.decode("fboerew__rlr"),
            object : Function1<MapBuilder, Unit> {
                override fun invoke(builder: MapBuilder) {
                    builder.put(StringDecoder.decode("rerrfee"), referrer)
                    builder.put(StringDecoder.decode("page"), failedRequest?.url.toString())
                    builder.put(StringDecoder.decode("sttea"), StringDecoder.decode(if (offlineAvailable) "1" else "0"))
                    builder.put(StringDecoder.decode("e_rorocerd"), errorResponse?.statusCode?.toString() ?: StringDecoder.decode(""))
                    builder.put(StringDecoder.decode("e_aosresegrmr"), errorResponse?.reasonPhrase ?: StringDecoder.decode(""))
                }
            }
        )
    }

    public override fun onReceivedLoginRequest(
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?
    ) {
        delegate?.onReceivedLoginRequest(view, realm, account, args)
            ?: super.onReceivedLoginRequest(view, realm, account, args)
    }

    companion object {
        @JvmField
        var missCount = 0

        /**
         * Counts cached files with no content type, on both the SSR path and the regular path.
         */
        @JvmField
        var unknownMimeCount = 0

        @JvmStatic
        fun encodeFlags(cached: Boolean, ready: Boolean): String {
            return when {
                !cached && !ready -> StringDecoder.decode("0")
                cached && ready -> StringDecoder.decode("1")
                cached -> StringDecoder.decode("2")
                else -> StringDecoder.decode("3")
            }
        }

        @JvmStatic
        fun isHttpUrl(url: String): Boolean {
            return try {
                val uri = Uri.parse(url)
                uri.scheme == "http" || uri.scheme == "https"
            } catch (e: Exception) {
                false
            }
        }
    }

    public override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean {
        val newUrl = url ?: StringDecoder.decode("")
        // Accepting a new http URL resets the per-page state; a second callback for the same URL
        // changes nothing, because currentUrl already matches.
        if (currentUrl != newUrl && interceptEnabled && isHttpUrl(newUrl)) {
            LogFacade.instance.i("df6b1e", "${url}07c70b77")
            currentUrl = newUrl
            navStartTime = System.currentTimeMillis()
            // Offline availability is decided here, by whether the page resolves as its own
            // resource. It then governs every intercepted request until the next accepted
            // navigation.
            offlineAvailable =
                OfflineResourceUtils.resolveResourceInfo(newUrl, newUrl) != null
            if (offlineAvailable) {
                CommonHelpers.trackEventParams(
                    StringDecoder.decode("fbn__epleow"),
                    StringDecoder.decode("sttea") to StringDecoder.decode("1"),
                    StringDecoder.decode("rerrfee") to referrer,
                    StringDecoder.decode("page") to newUrl
                )
                // Reports are re-armed only for offline-capable pages; a navigation without
                // offline info leaves both flags as they were.
                reportOnVisible = true
                reportOnFinish = true
            }
        }
        // Without a delegate, false lets the WebView load the URL itself.
        return delegate?.shouldOverrideUrlLoading(view, url) ?: false
    }

    public override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // A response from the delegate takes priority; when the delegate returns null, the offline
        // lookup still runs.
        return delegate?.shouldInterceptRequest(view, request)
            ?: loadOfflineResponse(request.url)
    }

    public override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val newUrl = request?.url?.toString() ?: StringDecoder.decode("")
        if (currentUrl != newUrl && interceptEnabled && isHttpUrl(newUrl)) {
            LogFacade.instance.i("df6b1e", request?.url.toString() + "07c70b77")
            currentUrl = newUrl
            navStartTime = System.currentTimeMillis()
            offlineAvailable =
                OfflineResourceUtils.resolveResourceInfo(newUrl, newUrl) != null
            if (offlineAvailable) {
                CommonHelpers.trackEventParams(
                    StringDecoder.decode("fbn__epleow"),
                    StringDecoder.decode("sttea") to StringDecoder.decode("1"),
                    StringDecoder.decode("rerrfee") to referrer,
                    StringDecoder.decode("page") to newUrl
                )
                reportOnVisible = true
                reportOnFinish = true
            }
        }
        // With no delegate, this calls the String overload. For a non-null request the URL text
        // equals newUrl, so that overload's check either fails for the same reason as here or sees
        // currentUrl already updated; it then just returns false.
        return delegate?.shouldOverrideUrlLoading(view, request)
            ?: shouldOverrideUrlLoading(view, request?.url.toString())
    }
}
