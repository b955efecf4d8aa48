/*
 * Declares a single no-argument, no-result method, onComplete, for signalling completion.
 */
package app.callbacks;

public interface Callback2 {
    void onComplete();
}
