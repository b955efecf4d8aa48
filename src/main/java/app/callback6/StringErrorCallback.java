/*
 * Completion callback whose failure path carries a message string.
 */
package app.callback6;

public interface StringErrorCallback {
    void onError(String message);

    void onComplete();
}
