/*
 * Presents a WebView resource error through either the framework WebResourceError or the
 * support-library boundary object, depending on the feature checks. Each getter first asks
 * CompatFeature whether the framework supports the call, then whether the WebView APK does, and
 * throws UnsupportedOperationException if neither does. The missing form is converted lazily from
 * the other through the shared converter and cached in its field, so at least one field must be
 * set before a getter runs.
 */
package webview.compat;

import android.webkit.WebResourceError;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import util.proxy.ProxyFactory;

public final class WebResourceErrorAdapter {
    public WebResourceErrorBoundaryInterface boundaryError;
    public WebResourceError frameworkError;

    public WebResourceErrorAdapter() {
    }

    public int getErrorCode() {
        CompatFeature feature = CompatFeature.WEB_RESOURCE_ERROR_GET_CODE;
        if (feature.isSupportedByFramework()) {
            if (this.frameworkError == null) {
                // Reading the converter goes through WebViewProviderLoader's holder classes, so
                // the first use here triggers loading of the WebView glue.
                WebkitToCompatConverterBoundaryInterface converterWrapper = (WebkitToCompatConverterBoundaryInterface) WebViewProviderLoader.ConverterHolder.value.value;
                // The converter takes the boundary proxy's InvocationHandler for this direction,
                // so boundaryError must hold a proxy at this point.
                InvocationHandler handler = Proxy.getInvocationHandler(this.boundaryError);
                this.frameworkError = (WebResourceError) converterWrapper.convertWebResourceError(handler);
            }

            return this.frameworkError.getErrorCode();
        } else if (feature.isSupportedByWebView()) {
            if (this.boundaryError == null) {
                Class<WebResourceErrorBoundaryInterface> type = WebResourceErrorBoundaryInterface.class;

                WebkitToCompatConverterBoundaryInterface converter = (WebkitToCompatConverterBoundaryInterface) WebViewProviderLoader.ConverterHolder.value.value;
                WebResourceError error = this.frameworkError;
                // The reverse direction passes the framework object in and wraps the returned
                // handler into a typed proxy.
                this.boundaryError = ProxyFactory.createProxy(type, converter.convertWebResourceError(error));
            }

            WebResourceErrorBoundaryInterface boundary = this.boundaryError;
            return boundary.getErrorCode();
        } else {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
    }

    /**
     * Uses the same order and caching as getErrorCode, so a conversion done by either getter is
     * reused by the other.
     */
    public CharSequence getDescription() {
        CompatFeature feature = CompatFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION;
        if (feature.isSupportedByFramework()) {
            if (this.frameworkError == null) {
                WebkitToCompatConverterBoundaryInterface converterWrapper = (WebkitToCompatConverterBoundaryInterface) WebViewProviderLoader.ConverterHolder.value.value;
                InvocationHandler handler = Proxy.getInvocationHandler(this.boundaryError);
                this.frameworkError = (WebResourceError) converterWrapper.convertWebResourceError(handler);
            }

            return this.frameworkError.getDescription();
        } else if (feature.isSupportedByWebView()) {
            if (this.boundaryError == null) {
                Class<WebResourceErrorBoundaryInterface> type = WebResourceErrorBoundaryInterface.class;

                WebkitToCompatConverterBoundaryInterface converter = (WebkitToCompatConverterBoundaryInterface) WebViewProviderLoader.ConverterHolder.value.value;
                WebResourceError error = this.frameworkError;
                this.boundaryError = ProxyFactory.createProxy(type, converter.convertWebResourceError(error));
            }

            WebResourceErrorBoundaryInterface boundary = this.boundaryError;
            return boundary.getDescription();
        } else {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
    }

}
