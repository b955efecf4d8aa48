/*
 * Error, completion and progress notifications, none of which carry data.
 */
package app.callback6;

public interface ProgressCallback {
    void onError();

    void onComplete();

    void onProgress();
}
