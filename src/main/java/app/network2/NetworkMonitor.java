/*
 * Connectivity callback that relays network gain and loss to each NetworkListener in its list, in
 * list order, on the thread that delivers the callback. A one-shot flag is shared by onAvailable
 * and onLost, so it drops whichever of them comes first. The losing, unavailable, capability and
 * link-property callbacks do nothing.
 */
package app.network2;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.ArrayList;

/**
 * Implementation of a network callback.
 */
public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {

    public ConnectivityManager connectivityManager;

    /**
     * The list is raw, and each element is cast to NetworkListener while iterating, so a
     * non-listener element throws ClassCastException at the next relayed callback.
     */
    public final ArrayList listeners = new ArrayList<>();

    // The first availability or loss callback is ignored.
    public boolean skipInitialCallback = true;

    @Override
    public final void onAvailable(Network network) {
        if (skipInitialCallback) {
            skipInitialCallback = false;
            return;
        }
        // Listeners run synchronously inside this loop; adding or removing listeners from within
        // one makes the iterator throw ConcurrentModificationException.
        for (NetworkListener listener : (java.util.ArrayList<NetworkListener>) listeners) {
            listener.onNetworkAvailable();
        }
    }

    @Override
    public final void onLosing(Network network, int maxMsToLive) {
    }

    @Override
    public final void onLost(Network network) {
        // Because the flag is shared, a loss that arrives first is swallowed and the next
        // onAvailable is relayed.
        if (skipInitialCallback) {
            skipInitialCallback = false;
            return;
        }
        for (NetworkListener listener : (java.util.ArrayList<NetworkListener>) listeners) {
            listener.onNetworkLost();
        }
    }

    @Override
    public final void onUnavailable() {

    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {

    }

    @Override
    public final void onLinkPropertiesChanged(Network network,
                                      LinkProperties linkProperties) {

    }

}
