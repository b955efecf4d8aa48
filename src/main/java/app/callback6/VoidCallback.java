/*
 * Argument-free error and completion notifications.
 */
package app.callback6;

public interface VoidCallback {
    void onError();

    void onComplete();
}
