/*
 * Declares a callback interface with a single no-argument method, onEvent, for signalling an
 * event.
 */
package app.call.incoming;

public interface CallEventListener {
    void onEvent();
}
