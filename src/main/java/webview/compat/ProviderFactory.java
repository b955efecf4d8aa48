package webview.compat;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Supplies per-WebView providers and the framework/boundary converter. It is backed either by the
 * glue layer or by the fallback used when the glue is absent.
 */
public interface ProviderFactory {
  /** Gets the supported features from the support library glue layer. */
    String[] getSupportedFeatures2();

  /** Gets the {@link WebViewProviderBoundaryInterface} for the given {@link WebView}. */
    WebViewProviderBoundaryInterface createWebView(WebView webview);

  /** Gets the converter between framework and boundary objects. */
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
