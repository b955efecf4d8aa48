// Stand-in for androidx.webkit (the WebView support library), which the build's registry does not
// serve: the set of known compat features. Like the WebViewFeature stand-in beside it, it knows only
// the resource-error features, which the framework's WebResourceError gives from API 23 (M) on.
package androidx.webkit.internal;

import android.os.Build;
import androidx.webkit.WebViewFeature;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ApiFeature implements ConditionalFeature {

    private static final Set<ApiFeature> VALUES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            new ApiFeature(WebViewFeature.RECEIVE_WEB_RESOURCE_ERROR, Build.VERSION_CODES.M),
            new ApiFeature(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE, Build.VERSION_CODES.M),
            new ApiFeature(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION, Build.VERSION_CODES.M))));

    private final String publicFeatureName;
    private final int minSdk;

    ApiFeature(String publicFeatureName, int minSdk) {
        this.publicFeatureName = publicFeatureName;
        this.minSdk = minSdk;
    }

    public static Set<ApiFeature> values() {
        return VALUES;
    }

    @Override
    public String getPublicFeatureName() {
        return publicFeatureName;
    }

    @Override
    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= minSdk;
    }
}
