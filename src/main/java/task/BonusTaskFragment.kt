/*
 * Hosts a WebView that shows the bonus task page, driven by a WebViewController. initViews finds
 * the views, builds the controller for TASK_BONUS_URL, and starts collecting its state for
 * logging; text messages from the page go into messageView. onResume reloads the page after a
 * failed load, and onDestroyView tears down the WebView and its JavaScript bridge.
 */
package task

import analytics.CallStats
import analytics.TrackingPage
import analytics.TrackingTab
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.base.WindowInsetsHelper
import app.chat.filter.BaseFragment
import app.util3.AppUtils
import app.util3.Logger2
import app.web.WebViewController
import app.web.WebViewState
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.base.BaseWebView
import com.normetra.app.live.lib_commons.model.web.TASK_BONUS_URL
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class BonusTaskFragment : BaseFragment() {
    private var messageView: TextView? = null
    private var webView: BaseWebView? = null
    private var anchorView: View? = null
    private var progressView:View?=null

    /**
     * Only logs each emitted state; it drives no UI.
     */
    private val bonusStateCollector = object : FlowCollector<WebViewState> {
        override suspend fun emit(value: WebViewState) {
            Logger2.logger.d(AppUtils.decode("ArWatTbeoFnknehmgcsra"), AppUtils.decode("wt absuest ") + value)
        }
    }

    private var webController: WebViewController? = null

    override fun getLayoutId(): Int {
        return R.layout.ow0
    }

    override fun initViews() {
        webView = rootView?.findViewById(R.id.jxi)
        messageView = rootView?.findViewById(R.id.j6o)
        anchorView = rootView?.findViewById(R.id.k16)
        progressView = rootView?.findViewById(R.id.i1d)

        progressView?.isVisible=true
        // Returning early leaves webController null, so the later onResume and onDestroyView calls
        // skip their work.
        val bonusWebView = webView ?: return
        val url = TASK_BONUS_URL
        val activity = activity as? AppCompatActivity ?: return
        // The onMessage callback writes each page message straight into messageView.
        webController = WebViewController(
            bonusWebView, url, activity, viewLifecycleOwner,
            onMessage = {
                messageView?.text = it
            }
        )
        // Runs in the fragment's lifecycleScope, not the view's, so collection is cancelled when
        // the fragment itself is destroyed; a null controller ends it at once.
        lifecycleScope.launch {
            val state = webController?.state?:return@launch
            state.collect(bonusStateCollector)
        }

        view?.let { WindowInsetsHelper.applyInsetsPadding(it, true, false, false) }
    }

    override fun initListeners() {
        // The !! runs only after the safe call has found anchorView non-null.
        anchorView?.setOnClickListener(AnchorClickListener(anchorView!!, this))
    }

    override fun initData() {

    }

    override fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the JS bridge and detaches the chrome client and named interface before
        // destroy, so the WebView is destroyed last.
        webController?.let {
            val bonusWebView = it.webView
            it.jsInterface?.release()
            bonusWebView.webChromeClient = null
            bonusWebView.removeJavascriptInterface(AppUtils.decode("DgitnsaJ"))
            bonusWebView.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload the page when the previous load ended in an error.
        webController?.let {
            // Reads the current state value once, so a reload happens only if the state is Error
            // at resume time.
            if (it.state.value == WebViewState.Error) {
                it.loadUrl()
            }
        }

    }

    override fun trackPage() {
        super.trackPage()
        // Reports the anchor-task page and tab ids to CallStats whenever the base class tracks
        // this page.
        CallStats.reportList(
            TrackingPage.ANCHOR_TASK.value(),
            TrackingTab.ANCHOR_TASK_TAB.value(),
            AppUtils.decode(""),
            AppUtils.decode("")
        )
    }
}
