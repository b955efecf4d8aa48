package app.system.util;

import android.net.ConnectivityManager;

/**
 * Network helpers. The system's ConnectivityManager is fetched once (DeviceInfo stores it here on
 * its first network-type lookup) and shared by every later lookup.
 */
public final class NetworkUtils {
    public static ConnectivityManager connectivityService;
}
