// Stand-in for androidx.webkit (the WebView support library), which the build's registry does not
// serve: the error of a failed resource load, as WebViewClientCompat hands it on.
package androidx.webkit;

import android.webkit.WebResourceError;

public abstract class WebResourceErrorCompat {

    public abstract int getErrorCode();

    public abstract CharSequence getDescription();

    /** The framework's error (API 23 and up), read through this type. */
    static WebResourceErrorCompat of(final WebResourceError error) {
        return new WebResourceErrorCompat() {
            @Override
            public int getErrorCode() {
                return error.getErrorCode();
            }

            @Override
            public CharSequence getDescription() {
                return error.getDescription();
            }
        };
    }
}
