/*
 * Web client that mirrors page loading into a WebViewController's state and times loads with a
 * PerfTimer. Page start sets Loading and starts timing. A received error sets Error, and when the
 * WebView supports both checked features it also ends timing with the code, url and description.
 * Page finish sets Success unless the state is already Error, then stops timing. Links without the
 * prefix go to the controller's openExternal, and a crashed render process is sent as an analytics
 * event.
 */
package app.web;

import app.camera.dispatch.ListHasher;

import androidx.webkit.WebViewFeature;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.webkit.WebResourceErrorCompat;
import androidx.webkit.WebViewClientCompat;

import app.analytics.PerfTimer;

import app.analytics2.EventBuilder;

import app.log.Reporter;

import app.util3.Logger2;
import app.util3.AppUtils;

import java.util.Locale;

public final class ViewModelWebClient extends WebViewClientCompat {
    public final WebViewController viewModel;
    public final PerfTimer listener;

    public ViewModelWebClient(WebViewController webViewController, PerfTimer perfTimer) {
        this.viewModel = webViewController;
        this.listener = perfTimer;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        Logger2 logger2 = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("WnlClororebte");
        ListHasher.appendAndLog("dband= ehloiueiqgrFw e-Psn", new StringBuilder(), str, logger2, tag);

        WebViewController webViewController = this.viewModel;
        // The Error check keeps a failed load from being turned into Success, since a page that
        // failed can still report that it finished.
        if (webViewController.mutableState.getValue() != WebViewState.Error) {
            webViewController.mutableState.setValue(WebViewState.Success);
        }
        this.listener.stop(str);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        // Each new page resets the state to Loading, which also clears an Error left by the
        // previous page. The check in onPageFinished therefore applies within one load only.
        this.viewModel.mutableState.setValue(WebViewState.Loading);
        this.listener.start(str);
        Logger2 logger2 = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("WnlClororebte");
        ListHasher.appendAndLog("dbaa qoSd-Pt=gu enlrtreew", new StringBuilder(), str, logger2, tag);
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        Logger2 logger2 = Logger2.INSTANCE;
        logger2.e(AppUtils.unscramble("WnlClororebte"),
                AppUtils.unscramble("dbePse= dcnqnro-nsle oGRreouerw") + this.viewModel.url + AppUtils.unscramble(",=vewi") + webView);

        EventBuilder e = new EventBuilder(AppUtils.unscramble("wio_gve_wnbee"));
        e.putParam(AppUtils.unscramble("ulr"), this.viewModel.url);
        Reporter.Logs.flush(e, false, 3);
        // Returning true tells the WebView framework that the app handled the renderer's death, so
        // the app process is not terminated along with it.
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest request) {
        String str;
        boolean z;
        String url = request.getUrl() != null ? request.getUrl().toString() : null;
        String s = url != null ? url.toLowerCase(Locale.getDefault()) : null;

        if (s != null && s.startsWith(AppUtils.unscramble("http"))) {
            // Prefixed urls are passed to the String overload using the original, not lower-cased,
            // url.
            z = shouldOverrideUrlLoading(webView, request.getUrl().toString());
        } else {
            WebViewController viewModel = this.viewModel;
            if (s == null) str = AppUtils.unscramble("");
            else str = s;
            // A url without the prefix goes to openExternal, and a request without a Uri sends the
            // fallback string. Loading is then cancelled by returning true.
            viewModel.openExternal(str);
            z = true;
        }
        return z;
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceErrorCompat error) {
        super.onReceivedError(webView, webResourceRequest, error);
        // The state becomes Error for every received error, before the feature check.
        this.viewModel.mutableState.setValue(WebViewState.Error);

        // Both features named by these strings must be supported before getErrorCode and
        // getDescription are called. Otherwise timing is not ended here.
        if (WebViewFeature.isFeatureSupported(AppUtils.unscramble("WECREDRERC__GERTSOB_UEOOR_E"))
                && WebViewFeature.isFeatureSupported(AppUtils.unscramble("WECRESTBURTRNOODISRC_EIR_RE_EOEGP_"))) {
            Uri requestUrl = webResourceRequest.getUrl();
            String url = requestUrl != null ? requestUrl.toString() : null;
            int errorCode = error.getErrorCode();
            String msg = error.getDescription().toString();
            listener.finishWithCode(errorCode, url, msg);
        }
    }
}
