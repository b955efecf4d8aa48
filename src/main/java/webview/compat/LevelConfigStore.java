package webview.compat;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * The provider factory that WebViewProviderLoader falls back to when the installed WebView has no
 * support library glue: it supports no feature, and the glue-only calls fail.
 */
public final class LevelConfigStore implements ProviderFactory {
    private static final String UNSUPPORTED = "The installed WebView has no support library glue layer";

    @Override
    public String[] getSupportedFeatures2() {
        return new String[0];
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webview) {
        throw new UnsupportedOperationException(UNSUPPORTED);
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException(UNSUPPORTED);
    }
}
