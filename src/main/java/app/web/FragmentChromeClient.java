/*
 * Forwards each page title the WebView reports to the fragment's webListener through
 * onErrorMessage, and replaces a null title with a fallback. The listener is read on every call,
 * so one set later still receives titles, and none is sent while it is null.
 */
package app.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.util3.AppUtils;

public final class FragmentChromeClient extends WebChromeClient {
    public final BaseWebFragment fragment;

    public FragmentChromeClient(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        BaseWebFragment fragment = this.fragment;
        if (fragment.webListener != null) {
            String title2 = title == null ? AppUtils.unscramble("") : title;
            fragment.webListener.onErrorMessage(title2);
        }
    }
}
