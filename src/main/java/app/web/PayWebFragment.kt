/*
 * Hosts a BaseWebView in a fragment and, during initViews, binds a ComInfoJsImp to it. Upload
 * results from the interface's LiveData are sent back into the page by loading a URL that wraps a
 * JSON payload. Pause and resume are passed on to the interface, and a pay-finish event triggers
 * another load. The WebView is looked up lazily in rootView, and onDestroy detaches the interface
 * before calling super.
 */
package app.web

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.call.state.PayFinishEvent
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.login.ComInfoJsImp
import com.normetra.app.live.lib_commons.base.BaseWebView
import com.normetra.app.live.lib_commons.web.JsHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * PayWebFragment
 *
 * Fragment hosting the Hybrid WebView (BaseWebView).
 * Registers the JS interface, forwards file upload results back to the page
 * and reacts to pay-finish events.
 */
class PayWebFragment : BaseWebFragment() {

    /**
     * Stays null when no WebView is found during initViews; every later use goes through ?., so no
     * observers or interface get registered in that case.
     */
    var jsInterface : ComInfoJsImp? = null

    /**
     * Lazily looks up the WebView in the inflated root view.
     */
    private val webViewHolder: BaseWebView? by lazy(LazyThreadSafetyMode.NONE) {
        // lazy caches the first result, including null, so reading it before rootView exists keeps
        // null for the fragment's lifetime.
        rootView?.findViewById(R.id.kb3)
    }


    /**
     * Initialize the JS interface and WebView.
     * Sets up file upload callbacks to dispatch results back to JS via WebView
     * and adds the JS interface to the WebView.
     */
    override fun initViews() {
        super.initViews()
        getBaseWebView()?.let {
            // requireContext is cast to AppCompatActivity, so hosting this fragment in any other
            // context type throws ClassCastException.
            jsInterface = ComInfoJsImp(
                requireContext() as AppCompatActivity,
                it
            ).apply { initPickPdfLauncher() }
        }

        // Observing with the fragment as owner ties delivery to its lifecycle, and eventId falls
        // back to 0 if the interface is gone.
        jsInterface?.uploadPhotoLiveData?.observe(this) { status ->
            val eventId = jsInterface?.eventId ?: 0
            // Without an attach url, the data becomes a decoded opening piece, status.msg and a
            // decoded closing piece joined together.
            val data = status.attach?.url
                ?: (AppUtils.decode("{t\"\":a0ss:gu tm\"\"\"s,\"\"") + status.msg + AppUtils.decode("\"}"))

            val json = JsHelper.buildRequestJson(
                eventId,
                AppUtils.decode("udoPltopaho"),
                data
            )

            // The JSON, built from eventId, a decoded method name and data, is placed between a
            // decoded prefix and ")" and loaded into the WebView.
            getBaseWebView()?.loadUrl(AppUtils.decode("jc:ptacatFobvonlanikpnsu(cialrpCA") + json + ")")
        }

        // Follows the same path as photo uploads and differs only in the decoded method name.
        jsInterface?.uploadPdfFileLiveData?.observe(this) { status ->
            val eventId = jsInterface?.eventId ?: 0
            val data = status.attach?.url
                ?: (AppUtils.decode("{t\"\":a0ss:gu tm\"\"\"s,\"\"") + status.msg + AppUtils.decode("\"}"))

            val json = JsHelper.buildRequestJson(
                eventId,
                AppUtils.decode("udlFDpaPo"),
                data
            )

            getBaseWebView()?.loadUrl(AppUtils.decode("jc:ptacatFobvonlanikpnsu(cialrpCA") + json + ")")
        }

        jsInterface?.let {
            getBaseWebView()?.addJavascriptInterface(
                it,
                AppUtils.decode("DgitnsaJ")
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.oy0
    }

    override fun initListeners() {}
    override fun initData() {}
    override fun initOthers() {}

    override fun onPause() {
        super.onPause()
        jsInterface?.onAppLifecycle(AppUtils.decode("osuePan"))
    }

    override fun onResume() {
        super.onResume()
        jsInterface?.onAppLifecycle(AppUtils.decode("oueRsenm"))
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where WebView calls must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinish(event: PayFinishEvent) {
        getBaseWebView()?.loadUrl(AppUtils.decode("jc:f(soevtsrearpa)iRhn"))
    }

    fun getBaseWebView(): BaseWebView? = webViewHolder

    override fun onDestroy() {
        try {
            // Both calls sit inside the try, so an exception from either is logged and
            // super.onDestroy still runs.
            getBaseWebView()?.removeJavascriptInterface(AppUtils.decode("DgitnsaJ"))
            jsInterface?.release()
        } catch (e: Exception) {
            Logger2.d(AppUtils.decode("CnrnoaobtFmemmegW"), AppUtils.decode("otEtnoe yisprncxoe D") + e)
        }

        super.onDestroy()
    }

    override fun getWebView(): WebView? {
        return getBaseWebView()
    }
}
