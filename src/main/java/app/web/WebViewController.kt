/*
 * Sets up a BaseWebView at construction. It enables JavaScript and DOM storage, registers for
 * lifecycle callbacks through ChatUtils, binds a ComInfoJsImp whose upload results are pushed back
 * into the page, installs the chrome and web clients, and then loads url. mutableState starts IDLE
 * and is public, so any holder, such as the ViewModelWebClient given this controller, can change
 * it; state is the read-only view. URLs that fail the prefix check skip the WebView and go to an
 * external activity, and resume and pause are passed on to the interface.
 */
package app.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.analytics.PerfTimer
import app.base.LifecycleCallbacks
import app.chat.compose.ChatUtils
import app.listener3.OfflineWebViewClient
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.login.ComInfoJsImp
import com.normetra.app.live.lib_commons.base.BaseWebView
import com.normetra.app.live.lib_commons.web.JsHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Controller for managing a WebView within a lifecycle owner.
 * Implements LifecycleCallbacks to receive lifecycle events from ChatUtils.attachObserver().
 */
class WebViewController(
    val webView: BaseWebView,
    @JvmField val url: String,
    private val activity: AppCompatActivity,
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private val onMessage: (String) -> Unit,
) : LifecycleCallbacks {

    /**
     * Load state of the controller.
     */
    @JvmField
    val mutableState = MutableStateFlow(WebViewState.IDLE)
    val state: StateFlow<WebViewState> = mutableState.asStateFlow()

    val jsInterface : ComInfoJsImp?
    init {
        // Settings are applied before any load, so the first page already runs with JavaScript and
        // DOM storage.
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        
        // Attach this controller as an observer to receive lifecycle callbacks
        ChatUtils.attachObserver(lifecycleOwner.lifecycle, this)

        // Observers use lifecycleOwner, so delivery stops once it is destroyed; eventId is read
        // when a result arrives, not when the observer is registered.
        val imp = ComInfoJsImp(activity, webView, null).apply {
            // Set up file upload callbacks
            uploadPhotoLiveData.observe(lifecycleOwner) { status ->
                val json = JsHelper.buildRequestJson(
                    eventId,
                    AppUtils.decode("udoPltopaho"),
                    status.attach?.url ?: (AppUtils.decode("{t\"\":a0ss:gu tm\"\"\"s,\"\"") + status.msg + AppUtils.decode("\"}"))
                )
                // Wraps the JSON between a decoded prefix and ")", the same way PayWebFragment
                // does.
                webView.loadUrl(AppUtils.decode("jc:ptacatFobvonlanikpnsu(cialrpCA") + json + ")")
            }

            // Same as the photo path except for the decoded method name.
            uploadPdfFileLiveData.observe(lifecycleOwner) { status ->
                val json = JsHelper.buildRequestJson(
                    eventId,
                    AppUtils.decode("udlFDpaPo"),
                    status.attach?.url ?: (AppUtils.decode("{t\"\":a0ss:gu tm\"\"\"s,\"\"") + status.msg + AppUtils.decode("\"}"))
                )
                webView.loadUrl(AppUtils.decode("jc:ptacatFobvonlanikpnsu(cialrpCA") + json + ")")
            }
        }

        // Registered before loadUrl runs, so the interface is already attached when the first page
        // loads.
        webView.addJavascriptInterface(imp, AppUtils.decode("DgitnsaJ"))
        jsInterface = imp

        webView.webChromeClient = TitleCallbackChromeClient(onMessage)
        
        // ViewModelWebClient receives this controller and a fresh PerfTimer, and is wrapped in
        // OfflineWebViewClient.
        webView.webViewClient = OfflineWebViewClient(
            ViewModelWebClient(this, PerfTimer())
        )
        
        // Runs last in init, after the interface and both clients are in place.
        loadUrl()
    }
    
    /**
     * Loads the URL in the WebView, or hands non-http URLs to an external app.
     */
    fun loadUrl() {
        Logger2.d(AppUtils.decode("WnlClororebte"), AppUtils.decode("lua lo rd") + url)
        // startsWith is case-sensitive; URLs that fail the check neither reset the state nor touch
        // the WebView.
        if (!url.startsWith(AppUtils.decode("http"))) {
            openExternal(url)
            return
        }

        mutableState.value = WebViewState.IDLE
        val params = JsHelper.buildBaseParams()
        // The params from buildBaseParams are sent as extra HTTP headers for this load only.
        webView.loadUrl(url, params as Map<String, String>)
    }

    /**
     * Attempts to open external URLs with a graceful fallback.
     */
    fun openExternal(url: String) {
        val context: Context = activity
        try {
            val uri = Uri.parse(url)
            // The Intent uses a decoded action with the parsed uri; if no activity can take it,
            // the catch logs the url and shows a short toast.
            context.startActivity(Intent(AppUtils.decode("aitanWdniE..VocneItr.odnti"), uri))
        } catch (e: Exception) {
            Logger2.e(AppUtils.decode("WnlClororebte"), AppUtils.decode("dbrll-tree i  quwataf.sd") + url)
            ToastUtils.showShort(context.getString(R.string.sc9))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onStart() {
    }

    override fun onResume() {
        // Resume and pause are passed on as decoded strings, the same as in PayWebFragment; the
        // other lifecycle hooks do nothing.
        jsInterface?.onAppLifecycle(AppUtils.decode("oueRsenm"))
    }

    override fun onPause() {
        jsInterface?.onAppLifecycle(AppUtils.decode("osuePan"))
    }

    override fun onStop() {
    }

    override fun onCreate() {
    }
}
