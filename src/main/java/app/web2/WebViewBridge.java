package app.web2;

/**
 * Two operations: loadUrl takes a URL string and returns a string, and destroy.
 */
public interface WebViewBridge {
    void destroy();

    String loadUrl(String str);
}
