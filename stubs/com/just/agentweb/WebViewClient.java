package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library's page client, which no registry serves: the platform's
 * WebViewClient under the name that the pay screen extends; its overrides reach the page's WebView.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
