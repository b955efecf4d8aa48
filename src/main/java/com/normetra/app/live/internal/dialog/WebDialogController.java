/*
 * Hosts a web page inside a dialog. loadPage replaces any earlier web view in the container with a
 * new BaseWebView, enables JavaScript and DOM storage, and attaches an offline-wrapped observing
 * client and a ComInfoJsImp bridge. It then loads the URL with base parameters. For a
 * ComponentDialog it also registers a back callback that steps back through the page history
 * before letting the dialog handle back.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.normetra.app.live.internal.activity.login.ComInfoJsImp;
import com.normetra.app.live.lib_commons.base.BaseWebView;
import com.normetra.app.live.lib_commons.web.JsHelper;

import app.analytics.PerfTimer;
import app.util3.AppUtils;
import app.util3.OverlayPermissionChecker;
import app.listener3.OfflineWebViewClient;

public final class WebDialogController {
    public BaseWebView webView;
    public ViewGroup container;
    public ComInfoJsImp jsBridge;
    public Dialog dialog;

    public final void loadPage(Context context, String url, Dialog dialog) {
        // The old web view is removed from its container before it is destroyed, so the container
        // never keeps a destroyed view; each call starts again from a fresh view.
        BaseWebView oldWebView = this.webView;
        if (oldWebView != null) {
            ViewGroup oldContainer = this.container;
            if (oldContainer != null) {
                oldContainer.removeView(oldWebView);
            }
            oldWebView.destroy();
        }
        ComponentDialog componentDialog = null;
        BaseWebView web = new BaseWebView(context, null);
        web.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ViewGroup viewGroup = this.container;
        // With no container set, the new web view still loads but is never attached, and the back
        // callback then skips history navigation because isAttachedToWindow returns false.
        if (viewGroup != null) {
            viewGroup.addView(web);
        }
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        OverlayPermissionChecker.webDebugSetup.invoke();
        PerfTimer timer = new PerfTimer();
        web.setWebViewClient(new OfflineWebViewClient(new ObservingWebViewClient(timer, this, context, url)));
        // The context is cast to AppCompatActivity, so loadPage must be called with an activity
        // context or this line throws ClassCastException.
        this.jsBridge = new ComInfoJsImp((AppCompatActivity) context, web, dialog);
        web.addJavascriptInterface(this.jsBridge, AppUtils.unscramble("DgitnsaJ"));
        web.loadUrl(url, (java.util.Map) JsHelper.buildBaseParams());
        this.webView = web;
        if (dialog instanceof ComponentDialog) {
            componentDialog = (ComponentDialog) dialog;
        }
        if (componentDialog == null) {
            return;
        }
        ComponentDialog host = componentDialog;
        // Back navigates inside the page first, then falls through to the dialog
        componentDialog.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                WebDialogController controller = WebDialogController.this;
                View currentView = controller.webView;
                if (currentView != null && currentView.isAttachedToWindow()) {
                    WebView historyView = controller.webView;
                    if (historyView != null && historyView.canGoBack()) {
                        WebView backView = controller.webView;
                        if (backView != null) {
                            backView.goBack();
                        }
                        return;
                    }
                }
                // Disabling this callback before dispatching again is needed, or onBackPressed
                // would call it again and loop. Once disabled it stays off, so later back presses
                // go straight to the dialog's own handling.
                setEnabled(false);
                host.getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }
}
