/*
 * Web client for BaseWebFragment that times page loads with a shared PerfTimer and routes links
 * without the prefix to the fragment. Page start calls start and page finish calls stop with the
 * url. A load error ends timing through finishWithCode with the error code, failing url and
 * description. Each event is also logged under the tag handed to SafeWebViewClient.
 */
package app.web;

import logging.LogAppender;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.analytics.PerfTimer;

import app.base.SafeWebViewClient;

import app.util3.Logger2;
import app.util3.AppUtils;

import java.util.Locale;

public final class PageEventClient extends SafeWebViewClient {
    public final BaseWebFragment fragment;
    public final PerfTimer pageListener;

    public PageEventClient(BaseWebFragment fragment, PerfTimer pageListener) {
        super(AppUtils.unscramble("BegaFnbtaWeresm"));
        this.fragment = fragment;
        this.pageListener = pageListener;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("BegaFnbtaWeresm");
        LogAppender.logAppended("dband= ehloiueiqgrFw e-Psn", new StringBuilder(), url, logger, tag);
        pageListener.stop(url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Timing starts only after the base handler has run, and the log line follows it.
        pageListener.start(url);
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("BegaFnbtaWeresm");
        LogAppender.logAppended("dbaa qoSd-Pt=gu enlrtreew", new StringBuilder(), url, logger, tag);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Logger2 logger = Logger2.INSTANCE;
        logger.d(AppUtils.unscramble("BegaFnbtaWeresm"),
                AppUtils.unscramble("dbeeoecE-Rr vwdnqroire"));

        // A request without a Uri reports a null url to the timer.
        String uri = request.getUrl() != null ? request.getUrl().toString() : null;
        int code = error.getErrorCode();
        String msg = error.getDescription().toString();
        pageListener.finishWithCode(code, uri, msg);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl() != null ? request.getUrl().toString() : null;
        // The url is lower-cased with the default locale before the prefix test, and the listener
        // receives this lower-cased form.
        String url2 = url != null ? url.toLowerCase(Locale.getDefault()) : null;

        boolean result;
        if (url2 != null && url2.startsWith(AppUtils.unscramble("http"))) {
            // Prefixed urls defer to SafeWebViewClient's decision.
            result = super.shouldOverrideUrlLoading(view, request);
        } else {
            BaseWebFragment fragment = this.fragment;
            if (fragment.webListener != null) {
                String target = url2 == null ? AppUtils.unscramble("") : url2;
                fragment.webListener.onSearchText(target);
            }
            // Returning true stops the WebView from loading the url itself, even when no listener
            // is set.
            result = true;
        }
        return result;
    }
}
