/*
 * WebView client that times page loads and recovers from a crashed renderer. onPageStarted starts
 * the PerfTimer and onPageFinished stops it, each with the page URL. When two configured features
 * are supported, a load error ends the timer with the error code, request URL and description. If
 * the renderer crashed on API 26 or later, the owning WebDialogController reloads the same URL
 * into its current dialog before the default handling runs.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.analytics.PerfTimer;
import app.base.SafeWebViewClient;
import app.live.dispatch.ConfigHolderKt;

public final class ObservingWebViewClient extends SafeWebViewClient {
    public final Context context;
    public final WebDialogController errorHandler;

    public final PerfTimer pageListener;

    /**
     * The page loaded again after a renderer crash, fixed at construction.
     */
    public final String url;

    public ObservingWebViewClient(PerfTimer perfTimer, WebDialogController webDialogController, Context context, String str) {
        super(0);
        this.pageListener = perfTimer;
        this.errorHandler = webDialogController;
        this.context = context;
        this.url = str;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        this.pageListener.stop(str);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        this.pageListener.start(str);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        String string;
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Both features must be supported. Otherwise the error goes only to the default handling
        // and the timer is not told.
        if (ConfigHolderKt.isFeatureSupported(app.util3.AppUtils.unscramble("WECREDRERC__GERTSOB_UEOOR_E")) && ConfigHolderKt.isFeatureSupported(app.util3.AppUtils.unscramble("WECRESTBURTRNOODISRC_EIR_RE_EOEGP_"))) {
            // A request with no URL reports null as the URL.
            Uri url = webResourceRequest.getUrl();
            if (url != null) {
                string = url.toString();
            } else {
                string = null;
            }
            int errorCode = webResourceError.getErrorCode();
            String charSequence = webResourceError.getDescription().toString();
            this.pageListener.finishWithCode(errorCode, string, charSequence);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        boolean didCrash;
        // RenderProcessGoneDetail and didCrash exist only from API 26. Below that level nothing is
        // reloaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (renderProcessGoneDetail != null) {
                didCrash = renderProcessGoneDetail.didCrash();
            } else {
                didCrash = false;
            }
            // A renderer that went away without crashing is not reloaded here.
            if (didCrash) {
                WebDialogController webDialogController = this.errorHandler;
                Dialog dialog = webDialogController.dialog;
                webDialogController.loadPage(this.context, this.url, dialog);
            }
        }
        // The return value comes from the base class in every case, so the reload does not change
        // what is reported back to the WebView.
        return super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }
}
