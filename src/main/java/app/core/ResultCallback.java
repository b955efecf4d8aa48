package app.core;

/**
 * Callback with separate no-argument hooks for success and failure.
 */
public interface ResultCallback {
    void onCompleted();

    void onFailed();
}
