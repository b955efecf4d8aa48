/*
 * Receiver for error and message texts and for a keyed on/off toggle.
 */
package app.chat.msg;

public interface TextEventSink {
    void onError(String message);

    void onMessage(String message);

    void onToggle(String key, boolean enabled);
}
