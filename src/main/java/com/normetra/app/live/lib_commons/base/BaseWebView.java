/*
 * A WebView base that appends a language query parameter to URLs loaded with headers and records
 * the unmodified URL on its SafeWebViewClient. It also tracks, in one static flag, whether a
 * finger is down on any instance. setWebViewClient keeps the client field in step with the
 * installed client so that loadUrl can write to it. The constructor installs a SafeWebViewClient,
 * so the field starts set. Long clicks go to a LongClickConsumer.
 */
package com.normetra.app.live.lib_commons.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebViewClient;

import app.base.LongClickConsumer;
import app.base.SafeWebViewClient;
import app.data.UserSession;
import app.prefs2.LocaleUtil;

import com.normetra.lib.offline_webview.web.OfflineWebView;

import java.util.Map;

import kotlin.text.StringsKt;

import app.util3.AppUtils;

public class BaseWebView extends OfflineWebView {
    public SafeWebViewClient client;
    /**
     * Static, so every instance shares one value; dispatchTouchEvent sets it on ACTION_DOWN and
     * ACTION_POINTER_DOWN.
     */
    public static boolean isTouching = false;

    /** A web view made in code, with no attributes. */
    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOnLongClickListener(new LongClickConsumer());
        // Goes through the overridden setWebViewClient below, which also stores this client in the
        // field.
        setWebViewClient(new SafeWebViewClient(0));
    }

    @Override // android.view.View
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Lifting any second finger clears the flag even if another stays down, as does a cancel;
        // other actions leave it unchanged.
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                    isTouching = true;
                } else if (actionMasked == MotionEvent.ACTION_POINTER_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                    isTouching = false;
                }
            } else {
                isTouching = false;
            }
        } else {
            isTouching = true;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void loadUrl(String str, Map<String, String> map) {
        // The first separator is swapped for the second when StringsKt.contains is true for the URL and the
        // first.
        String paramSuffix = AppUtils.unscramble("?");
        if (StringsKt.contains(str, paramSuffix, false)) {
            paramSuffix = AppUtils.unscramble("&");
        }
        UserSession.getCachedSetting();
        // The language comes from this view's context, and the built URL goes to the inherited
        // loadCachedUrl together with the caller's header map.
        loadCachedUrl(str + paramSuffix + AppUtils.unscramble("lan=") + LocaleUtil.getLanguageFromContext(getContext()), map);
        SafeWebViewClient safeWebViewClient = this.client;
        if (safeWebViewClient != null) {
            // The field gets the URL as the caller passed it, without the added language
            // parameter.
            safeWebViewClient.currentUrl = str;
        }
    }

    @Override // com.normetra.lib.offline_webview.web.OfflineWebView, android.webkit.WebView
    public void setWebViewClient(WebViewClient webViewClient) {
        super.setWebViewClient(webViewClient);
        // Installing any other client type leaves the field on the last SafeWebViewClient set, so
        // loadUrl keeps updating that one.
        if (webViewClient instanceof SafeWebViewClient) {
            this.client = (SafeWebViewClient) webViewClient;
        }
    }
}
