// Stand-in for androidx.webkit (the WebView support library), which the build's registry does not
// serve: a WebViewClient whose resource errors arrive as WebResourceErrorCompat.
package androidx.webkit;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientCompat extends WebViewClient {

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        onReceivedError(view, request, WebResourceErrorCompat.of(error));
    }

    /** By default, an error of the main frame goes on to the older form that takes code and text. */
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceErrorCompat error) {
        if (request.isForMainFrame()) {
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
    }
}
