/*
 * Load lifecycle callback; StartNotifier calls onStart and SuccessNotifier calls onFailure.
 */
package app.config.api;

public interface LoadCallback {
    void onStart();
    void onSuccess();
    void onFailure();
}
