package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for the AgentWeb library (a WebView wrapper that no registry serves): the builder puts a
 * WebView into the given parent, optionally with a progress bar over it that follows the page load,
 * hands it the page client, and loads the URL; the life cycle pauses, resumes and destroys it.
 */
public final class AgentWeb {
    private final Activity activity;
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private boolean showIndicator;
    private android.webkit.WebViewClient webViewClient;
    private WebView webView;
    private final WebLifeCycle lifeCycle = new WebLifeCycle();

    private AgentWeb(Activity activity) {
        this.activity = activity;
    }

    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        this.parent = parent;
        this.layoutParams = layoutParams;
        return this;
    }

    public AgentWeb useDefaultIndicator() {
        this.showIndicator = true;
        return this;
    }

    public AgentWeb setWebViewClient(android.webkit.WebViewClient client) {
        this.webViewClient = client;
        return this;
    }

    /** Builds the WebView (and the progress bar when asked for) inside the parent. */
    public AgentWeb createAgentWeb() {
        FrameLayout frame = new FrameLayout(activity);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (showIndicator) {
            final ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            frame.addView(bar, new FrameLayout.LayoutParams(-1, -2));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? android.view.View.GONE : android.view.View.VISIBLE);
                }
            });
        }
        if (parent != null) {
            if (layoutParams != null) {
                parent.addView(frame, layoutParams);
            } else {
                parent.addView(frame);
            }
        }
        return this;
    }

    public AgentWeb go(String url) {
        if (webView == null) {
            createAgentWeb();
        }
        if (url != null) {
            webView.loadUrl(url);
        }
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    /** Follows the screen's life cycle: pause and resume the page, and free it on destroy. */
    public final class WebLifeCycle {
        public void onResume() {
            if (webView != null) {
                webView.onResume();
                webView.resumeTimers();
            }
        }

        public void onPause() {
            if (webView != null) {
                webView.onPause();
            }
        }

        public void onDestroy() {
            if (webView != null) {
                ViewGroup holder = (ViewGroup) webView.getParent();
                if (holder != null) {
                    holder.removeView(webView);
                }
                webView.stopLoading();
                webView.destroy();
                webView = null;
            }
        }
    }
}
