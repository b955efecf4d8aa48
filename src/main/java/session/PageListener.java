package session;

/**
 * Told by unnamed.OfflineWebClient when its WebView has finished loading the offline game page.
 */
public interface PageListener {
    void onPageDone();
}
