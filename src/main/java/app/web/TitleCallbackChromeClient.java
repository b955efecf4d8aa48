package app.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.util3.AppUtils;

import rCY.qI;

import rQa.kg_2;

public final class TitleCallbackChromeClient extends WebChromeClient {
    public final kg_2<String, qI> titleCallback;

    public TitleCallbackChromeClient(TitleReceiver callback) {
        this.titleCallback = callback;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A null title becomes the unscramble fallback, so the callback never receives null.
        String str = title == null ? AppUtils.unscramble("") : title;
        this.titleCallback.invoke(str);
    }
}
