/*
 * Two-outcome callback: onReady for success, onFailed for failure.
 */
package app.callback;

public interface Callback2 {
    void onReady();
    void onFailed();
}
