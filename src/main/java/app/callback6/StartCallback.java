/*
 * Notified when work starts and when it completes, with no arguments.
 */
package app.callback6;

public interface StartCallback {
    void onComplete();

    void onStart();
}
