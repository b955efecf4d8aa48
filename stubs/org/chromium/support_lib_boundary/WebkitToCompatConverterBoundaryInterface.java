package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

/**
 * Stand-in for the WebView support library's boundary interface of the same name, which no registry
 * that this build reaches serves. It holds the two conversions that webview.compat.WebResourceErrorAdapter
 * calls: a boundary error's handler to the framework error, and a framework error to a boundary handler.
 */
public interface WebkitToCompatConverterBoundaryInterface {
    Object convertWebResourceError(InvocationHandler boundaryError);

    InvocationHandler convertWebResourceError(Object frameworkError);
}
