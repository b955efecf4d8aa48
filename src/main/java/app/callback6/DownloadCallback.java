/*
 * Callback for a download: an error with its cause, completion, and per-chunk events carrying a
 * float.
 */
package app.callback6;

public interface DownloadCallback {
    void onError(Throwable cause);
    void onComplete();
    void onChunk(LoadEvent event, float e);
}
