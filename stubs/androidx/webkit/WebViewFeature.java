// Stand-in for androidx.webkit (the WebView support library), which the build's registry does not
// serve: which compat features work here. This stand-in carries only the resource-error features,
// through the framework's WebResourceError (API 23 and up); every other feature is unsupported.
package androidx.webkit;

import android.os.Build;

public final class WebViewFeature {

    public static final String RECEIVE_WEB_RESOURCE_ERROR = "RECEIVE_WEB_RESOURCE_ERROR";
    public static final String WEB_RESOURCE_ERROR_GET_CODE = "WEB_RESOURCE_ERROR_GET_CODE";
    public static final String WEB_RESOURCE_ERROR_GET_DESCRIPTION = "WEB_RESOURCE_ERROR_GET_DESCRIPTION";

    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        boolean known = RECEIVE_WEB_RESOURCE_ERROR.equals(feature)
                || WEB_RESOURCE_ERROR_GET_CODE.equals(feature)
                || WEB_RESOURCE_ERROR_GET_DESCRIPTION.equals(feature);
        return known && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
