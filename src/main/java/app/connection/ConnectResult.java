/*
 * Holds the outcome of one connection attempt as final fields: a success flag, the notify control,
 * any failure, and the connection it came from.
 */
package app.connection;

import com.normetra.lib.scommon.RspNotifyControl;

/*
 * The result of a connection attempt.
 */
public final class ConnectResult {

    public final boolean connected;
    public final RspNotifyControl notifyControl;
    public final Throwable error;
    public final WebSocketConnection connection;

    public ConnectResult(boolean connectedArg, RspNotifyControl notifyControlArg, Throwable errorArg, WebSocketConnection connectionArg) {
        connected = connectedArg;
        notifyControl = notifyControlArg;
        error = errorArg;
        connection = connectionArg;
    }

    /**
     * Bit 8 of flags drops the connection, so flags 8 gives a null connection and flags 0 keeps
     * it. notifyControl and error are always null through this constructor.
     */
    public ConnectResult(boolean connected, WebSocketConnection connection, int flags) {
        this(connected, null, null, (flags & 8) != 0 ? null : connection);
    }
}
