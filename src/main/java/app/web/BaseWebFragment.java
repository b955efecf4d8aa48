/*
 * Base for fragments that show a page in a WebView supplied by a subclass. initViews enables
 * JavaScript and DOM storage, reads the url from the arguments and installs a
 * FragmentChromeClient. It also installs an OfflineWebViewClient that wraps a PageEventClient with
 * a fresh PerfTimer. An http-prefixed url is then loaded with JsHelper's base parameters, and any
 * other url is handed to webListener. onDestroy detaches the chrome client, clears child views and
 * destroys the WebView before the base cleanup.
 */
package app.web;

import android.os.BaseBundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.normetra.app.live.lib_commons.web.JsHelper;

import app.analytics.PerfTimer;

import app.base.BaseFragment;

import app.listener3.OfflineWebViewClient;

import app.live.room.StringCallback;

import app.util3.Logger2;
import app.util3.AppUtils;

public abstract class BaseWebFragment extends BaseFragment {
    public String url;
    public StringCallback webListener;

    public BaseWebFragment() {
        AppUtils.unscramble("");
        AppUtils.unscramble("");
    }

    public abstract WebView getWebView();

    @Override
    public void initViews() {
        WebView webView = this.getWebView();
        WebSettings settings = webView != null ? webView.getSettings() : null;
        if (settings != null) settings.setJavaScriptEnabled(true);
        if (settings != null) settings.setDomStorageEnabled(true);

        BaseBundle bundle = getArguments();
        // Without arguments the url stays null.
        this.url = bundle != null ? bundle.getString(AppUtils.unscramble("s_alrttur")) : null;

        String logMsg = AppUtils.unscramble("u r =l") + this.url;
        Logger2.INSTANCE.d(AppUtils.unscramble("BegaFnbtaWeresm"), logMsg);

        BaseBundle b3 = this.getArguments();
        String str3 = b3 != null ? b3.getString(AppUtils.unscramble("we_ypt")) : null;
        if (str3 == null) str3 = AppUtils.unscramble("");

        BaseBundle b4 = this.getArguments();
        String str4 = b4 != null ? b4.getString(AppUtils.unscramble("paa_t_gdyi")) : null;
        if (str4 == null) str4 = AppUtils.unscramble("");

        BaseBundle b5 = this.getArguments();
        String str5 = b5 != null ? b5.getString(AppUtils.unscramble("wvs_ennetneeemeca__b")) : null;

        String currentUrl = this.url;
        // With no url, neither client is installed and nothing loads.
        if (currentUrl == null) return;

        WebView wv = this.getWebView();
        if (wv != null) wv.setWebChromeClient(new FragmentChromeClient(this));

        PerfTimer collector = new PerfTimer();
        WebView wv2 = this.getWebView();
        if (wv2 != null)
            wv2.setWebViewClient(new OfflineWebViewClient(new PageEventClient(this, collector)));

        // A url without the prefix is never loaded. It goes to webListener.onSearchText, and when
        // no listener is set nothing happens.
        if (!currentUrl.startsWith(AppUtils.unscramble("http"))) {
            StringCallback listener = this.webListener;
            if (listener != null) {
                String target = this.url != null ? this.url : AppUtils.unscramble("");
                listener.onSearchText(target);
                return;
            }
            return;
        }

        WebView wv3 = this.getWebView();
        // The map from JsHelper.buildBaseParams is passed as additional request headers for this
        // load.
        if (wv3 != null) wv3.loadUrl(currentUrl, (java.util.Map) JsHelper.buildBaseParams());
    }

    @Override
    public void onDestroy() {
        // Each step is null-checked and an Exception is only logged, so super.onDestroy still runs
        // afterwards.
        try {
            WebView wv = this.getWebView();
            if (wv != null) wv.setWebChromeClient(null);

            // WebView is a ViewGroup, so its children can be removed before it is destroyed.
            ViewGroup vg = this.getWebView();
            if (vg != null) vg.removeAllViews();

            WebView wv2 = this.getWebView();
            if (wv2 != null) wv2.destroy();
        } catch (Exception ex) {
            Logger2.INSTANCE.d(AppUtils.unscramble("BegaFnbtaWeresm"),
                    AppUtils.unscramble("otEtnoe yisprncxoe D") + ex);
        }
        super.onDestroy();
    }
}
