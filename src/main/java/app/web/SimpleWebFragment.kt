/*
 * Gives BaseWebFragment a layout id and a plain WebView, looked up lazily in rootView, and leaves
 * every init hook empty apart from the base initViews.
 */
package app.web

import android.webkit.WebView
import com.normetra.app.live.R

/**
 * SimpleWebFragment
 *
 * Minimal Fragment that hosts a plain WebView.
 */
class SimpleWebFragment : BaseWebFragment() {

    private val webViewHolder: WebView? by lazy(LazyThreadSafetyMode.NONE) {
        rootView?.findViewById(R.id.ihj)
    }

    override fun getLayoutId(): Int {
        return R.layout.ov4
    }

    override fun initViews() {
        super.initViews()
    }

    override fun initListeners() {}
    override fun initData() {}
    override fun initOthers() {}

    override fun getWebView(): WebView? {
        return webViewHolder
    }
}
