/*
 * Holds a process-wide PlayerController built at class load, plus a publicly settable
 * PlayerCallback on each instance.
 */
package app.monitor;

import app.player2.PlayerController;
import app.player2.PlayerCallback;

public final class ChannelHolder {
    public static final PlayerController sharedInstance = new PlayerController();
    public PlayerCallback channel;

    public final void close() {
        throw null;
    }
}
