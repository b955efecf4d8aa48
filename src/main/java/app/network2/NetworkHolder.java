/*
 * Mutable pair of a NetworkMonitor and a ScreenOnReceiver; both fields start null.
 */
package app.network2;

public final class NetworkHolder {

    public NetworkMonitor monitor;

    public ScreenOnReceiver primary;
}
