package webview.compat;

import android.os.Build;

import java.util.Arrays;

/**
 * A WebView feature that either the framework (from a minimum API level) or the installed WebView's
 * glue layer (by its list of supported feature names) can provide. The constant's name is the
 * feature's name in that list.
 */
public enum CompatFeature implements FeatureCheck {
    WEB_RESOURCE_ERROR_GET_CODE(Build.VERSION_CODES.M),
    WEB_RESOURCE_ERROR_GET_DESCRIPTION(Build.VERSION_CODES.M);

    private final int frameworkMinSdk;

    CompatFeature(int frameworkMinSdk) {
        this.frameworkMinSdk = frameworkMinSdk;
    }

    public boolean isSupportedByFramework() {
        return Build.VERSION.SDK_INT >= frameworkMinSdk;
    }

    public boolean isSupportedByWebView() {
        return Arrays.asList(WebViewProviderLoader.FactoryHolder.value.getSupportedFeatures2()).contains(getName());
    }

    @Override
    public boolean isSupported() {
        return isSupportedByFramework() || isSupportedByWebView();
    }

    @Override
    public String getName() {
        return name();
    }
}
