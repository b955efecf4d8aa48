/*
 * Declares a single no-argument callback, onComplete, for implementers to signal completion.
 */
package app.camera2;

public interface CompletionListener {
    void onComplete();
}
