package app.connection;

import app.model5.MessageRecord;

/*
 * A callback for connection state changes.
 */
public interface StateListener {

    /*
     * Called with the source record and two connection states.
     */
    void onChange(MessageRecord source, WebSocketConnection.State old, WebSocketConnection.State new2);
}
