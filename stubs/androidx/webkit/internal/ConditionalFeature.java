// Stand-in for androidx.webkit (the WebView support library), which the build's registry does not
// serve: a feature whose support depends on the device, under its public feature name.
package androidx.webkit.internal;

public interface ConditionalFeature {

    String getPublicFeatureName();

    boolean isSupported();
}
