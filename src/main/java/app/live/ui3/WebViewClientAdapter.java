/*
 * Feeds the WebView's page events into the CmsBannerDialog's PerfTimer: it starts and stops timing
 * by URL and records load errors with code, URL and description. If the render process crashed, it
 * asks the dialog to load the banner again. The base class supplies the return value in every
 * case.
 */
package app.live.ui3;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.analytics.PerfTimer;
import app.base.SafeWebViewClient;
import androidx.webkit.WebViewFeature;
import util.AppUtils;

public final class WebViewClientAdapter extends SafeWebViewClient {
    public final CmsBannerDialog owner;

    public WebViewClientAdapter(CmsBannerDialog owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        int position = CmsBannerDialog.DEFAULT_POSITION;
        // The timer is fetched through helper.getValue() on each callback rather than kept in this
        // class.
        this.owner.helper.getValue().stop(url);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        int position = CmsBannerDialog.DEFAULT_POSITION;
        this.owner.helper.getValue().start(url);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        String uri;
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        int position = CmsBannerDialog.DEFAULT_POSITION;
        CmsBannerDialog dialog = this.owner;
        // The error code and description are read only when both WebViewFeature checks pass;
        // otherwise the error is not recorded.
        if (WebViewFeature.isFeatureSupported(AppUtils.unscramble("WECREDRERC__GERTSOB_UEOOR_E")) && WebViewFeature.isFeatureSupported(AppUtils.unscramble("WECRESTBURTRNOODISRC_EIR_RE_EOEGP_"))) {
            PerfTimer timer = dialog.helper.getValue();
            Uri requestUrl = webResourceRequest.getUrl();
            // A request without a URL reports null instead of failing on toString.
            if (requestUrl != null) {
                uri = requestUrl.toString();
            } else {
                uri = null;
            }
            timer.finishWithCode(webResourceError.getErrorCode(), uri, webResourceError.getDescription().toString());
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // RenderProcessGoneDetail methods need API 26 (O); a null detail or one reporting no crash
        // skips the reload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && renderProcessGoneDetail != null && renderProcessGoneDetail.didCrash()) {
            int position = CmsBannerDialog.DEFAULT_POSITION;
            this.owner.loadBanner();
        }
        // The return value comes from the base class whether or not a reload was started.
        return super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }
}
