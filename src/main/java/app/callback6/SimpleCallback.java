/*
 * Two argument-free notifications, one for failure and one for completion.
 */
package app.callback6;

public interface SimpleCallback {
    void onError();

    void onComplete();
}
