/*
 * Connectivity callbacks; NetworkMonitor calls only onNetworkAvailable and onNetworkLost.
 */
package app.network2;

/**
 * The network listeners.
 */
public interface NetworkListener {
    void onNetworkAvailable();

    void onNetworkLost();

    void onNetworkUpdated();
}
