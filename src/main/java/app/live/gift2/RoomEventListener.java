/*
 * Callback for room events, taking a ScaleState for each event plus a close notification.
 */
package app.live.gift2;

import app.live.model4.ScaleState;

public interface RoomEventListener {
    void close();

    void onEvent(ScaleState scaleState);
}
