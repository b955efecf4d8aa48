/*
 * WebViewClient that reacts when a WebView's renderer process crashed. It destroys that WebView,
 * logs an error with currentUrl, sends an analytics event, and reports the crash as handled. Other
 * render-process exits fall through to the default handling.
 */
package app.base;

import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.analytics2.EventBuilder;
import app.log.Logs;
import app.util3.AppUtils;
import app.util3.Logger2;

public class SafeWebViewClient extends WebViewClient {
    /**
     * Not assigned in this class; if no caller sets it, the log line and the event parameter carry
     * null.
     */
    public String currentUrl;
    public final String tag;

    public SafeWebViewClient() {
        // Both the no-arg and int constructors end at the string constructor with the same default
        // tag; the int value is not used.
        this(0);
    }

    public SafeWebViewClient(int i) {
        this(AppUtils.unscramble("SewnWCaiteeeifVlb"));
    }

    public SafeWebViewClient(String str) {
        this.tag = str;
    }

    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // The callback and didCrash exist only from API 26. A renderer that was killed rather than
        // crashed also takes the super path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && renderProcessGoneDetail != null && renderProcessGoneDetail.didCrash()) {
            if (webView != null) {
                webView.destroy();
            }
            Logger2 logger2 = Logger2.instance;
            logger2.error(this.tag, AppUtils.unscramble("odoGuRPsrne eonseecrn=rl") + this.currentUrl + AppUtils.unscramble(",=vewi") + webView);
            EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("wio_gve_wnbee"));
            eventBuilder.putParam(AppUtils.unscramble("ulr"), this.currentUrl);
            Logs.Defaults.flush(eventBuilder, false, 3);
            // Returning true tells the WebView the app has dealt with the loss; the default false
            // return would make the system end the app.
            return true;
        }
        return super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }
}
