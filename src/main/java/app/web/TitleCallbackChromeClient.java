/*
 * Passes every page title the WebView reports to a Kotlin function given at construction. A null
 * title is replaced with a value from AppUtils.unscramble before the call.
 */
package app.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.util3.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TitleCallbackChromeClient extends WebChromeClient {
    public final Function1<String, Unit> titleCallback;

    public TitleCallbackChromeClient(Function1<String, Unit> callback) {
        this.titleCallback = callback;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        String str = title == null ? AppUtils.unscramble("") : title;
        this.titleCallback.invoke(str);
    }
}
