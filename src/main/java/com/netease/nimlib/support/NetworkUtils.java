/*
 * Answers questions about the device's current network through ConnectivityManager and
 * TelephonyManager. Most checks go through getActiveNetworkInfo, which returns null when the
 * network-state permission is missing or a call throws, so callers treat null as "no network".
 * getNetworkGeneration turns the active network into codes 0 to 4 and 10, which isMobileNetwork,
 * getGenerationName and NetworkProbe then read. isNetworkConnected and isCellularAvailable also
 * read NetworkCapabilities of the active Network. The two operator strings are cached in static
 * fields after the first lookup that succeeds.
 */
package com.netease.nimlib.support;

import app.logging.AppLogger;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.netease.nimlib.log.facade.a;

import app.util3.AppUtils;

public class NetworkUtils {

    private static final Uri PROBE_URI = Uri.parse(AppUtils.unscramble("cnthcerat/or/rel/sp:nrnereepti/fayenpo"));

    /**
     * Cache for getNetworkOperatorName: null means not fetched yet, and an empty string means the
     * lookup failed or returned null.
     */
    private static String networkOperatorName;

    /**
     * Cache for getSimOperator, with the same null-versus-empty rule as networkOperatorName.
     */
    private static String simOperator;

    static {
        networkOperatorName = null;
        simOperator = null;
    }

    /**
     * Returns -1 when there is no context or no visible active network. Otherwise it returns
     * NetworkInfo.getType(), for example 1 for Wi-Fi.
     */
    public static int getNetworkTypeCode(Context context) {
        if (context == null) {
            return -1;
        }
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null) {
            return -1;
        }
        return info.getType();
    }

    /**
     * A null context makes getSystemService throw inside getActiveNetworkInfo, which gives null,
     * so this returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        try {
            // A null context throws here, and the catch below returns false.
            if (!hasNetworkStatePermission(context)) {
                return false;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(AppUtils.unscramble("ccteyinntiov"));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // The legacy NetworkInfo check has to pass first; the capability checks after it can
            // only narrow a true result.
            if (networkInfo != null && networkInfo.isConnected()) {
                result = true;
            }
            if (!result) {
                return false;
            }
            Network currentNetwork = connectivityManager.getActiveNetwork();
            if (currentNetwork == null) {
                return false;
            }
            NetworkCapabilities netCapabilities = connectivityManager.getNetworkCapabilities(currentNetwork);
            if (netCapabilities != null) {
                // Per Android's NetworkCapabilities, 16 is NET_CAPABILITY_VALIDATED and 12 is
                // NET_CAPABILITY_INTERNET, whatever the local variable names say.
                boolean hasInternet = netCapabilities.hasCapability(16);
                boolean isValidated = netCapabilities.hasCapability(12);
                a.d(AppUtils.unscramble("NrlktiteoUw"), AppUtils.unscramble("iwotat on askedNnl=eeriC vddtce") + hasInternet + AppUtils.unscramble(",r=e etnn it") + isValidated);
                // Transport 0 is cellular. There only capability 16 counts, while other transports
                // pass with either capability.
                if (netCapabilities.hasTransport(0)) {
                    return hasInternet;
                }
                return hasInternet || isValidated;
            }
            // If there are no capabilities, the earlier NetworkInfo result (true) stands.
            return result;
        } catch (Exception e) {
            a.e(AppUtils.unscramble("NrlktiteoUw"), AppUtils.unscramble("iwotrsreeNCd nro krecotne"), e);
            return result;
        }
    }

    /**
     * getSystemService is called before the permission check, so a null context fails there and
     * the catch returns null.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(AppUtils.unscramble("ccteyinntiov"));
            if (!hasNetworkStatePermission(context)) {
                return null;
            }
            return conn.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Accepts only the cellular generations 1 to 4; Wi-Fi (10) and unknown (0) give false.
     */
    public static boolean isMobileNetwork(Context context) {
        int network = getNetworkGeneration(context);
        return network == 1 || network == 2 || network == 3 || network == 4;
    }

    public static boolean isWifi(Context context) {
        try {
            NetworkInfo info = getActiveNetworkInfo(context);
            // Type 1 is ConnectivityManager.TYPE_WIFI.
            if (info != null && info.getType() == 1) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * With no network it returns unscramble(""). Wi-Fi returns only the type name. Any other type
     * appends the operator name and subtype name with separators, and hands the builder and "]" to
     * AppLogger.build, whose result is returned.
     */
    public static String getNetworkTypeDescription(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null) {
            return AppUtils.unscramble("");
        }
        String network = AppUtils.unscramble("");
        if (info.getType() == 1) {
            return info.getTypeName();
        }
        return AppLogger.build("]", new StringBuilder().append(info.getTypeName()).append(AppUtils.unscramble(" [")).append(getNetworkOperatorName(context)).append(AppUtils.unscramble("#")).append(info.getSubtypeName()));
    }

    /**
     * Checks the permission for the app's own package; 0 is PackageManager.PERMISSION_GRANTED. A
     * null context throws a NullPointerException to the caller.
     */
    public static boolean hasNetworkStatePermission(Context context) {
        int perm = context.getPackageManager().checkPermission(AppUtils.unscramble("airiC_OTdpsCE_nenSKriERooTE.SmWsTNSA.Ad"), context.getApplicationInfo().packageName);
        if (perm == 0) {
            return true;
        }
        a.e(AppUtils.unscramble("NrlktiteoUw"), AppUtils.unscramble("wurioEEKTomnCN_ipoCWA  SSttTtsOeSh_sETiAR "));
        return false;
    }

    public static String getNetworkGenerationName(Context context) {
        int networkType = getNetworkGeneration(context);
        return getGenerationName(networkType);
    }

    /**
     * Only type 0 (TYPE_MOBILE) looks at the subtype. For example subtype 13 (LTE) gives 3 and 20
     * (NR) gives 4, while a subtype not listed, such as 18, falls through to the final 0.
     */
    public static int getNetworkGeneration(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null) {
            return 0;
        }
        if (info.getType() == 0) {
            switch (info.getSubtype()) {
                case 0:
                    return 0;
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                case 16:
                    return 1;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                case 17:
                    return 2;
                case 13:
                    return 3;
                case 20:
                    return 4;
            }
        }
        // Wi-Fi gets the code 10, which is kept apart from the cellular codes 1 to 4.
        if (info.getType() == 1) {
            return 10;
        }
        return 0;
    }

    /**
     * A null context, or a false answer from t.a, returns unscramble("") and does not touch the
     * cache.
     */
    public static String getSimOperator(Context context) {
        if (context == null) {
            return AppUtils.unscramble("");
        }
        if (!t.a(context, AppUtils.unscramble("airiEHSn.sROAoiAEdmDTp.TsNe_ndroPE_"))) {
            a.e(AppUtils.unscramble("NrlktiteoUw"), AppUtils.unscramble("gmawurioDNASri st__eetenASirp HEomRTtiPOtO  pEotThoEs"));
            return AppUtils.unscramble("");
        }
        // Once a value is cached, it is returned for the rest of the process, even if the SIM
        // changes.
        if (simOperator != null) {
            a.d(AppUtils.unscramble("NrlktiteoUw"), AppUtils.unscramble("gmasermheprp c=O ao emferrait icOS rtoot") + simOperator);
            return simOperator;
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(AppUtils.unscramble("phneo"));
            // If the manager is null, the cache stays null and null is returned, so the next call
            // queries again.
            if (manager != null) {
                String operator = manager.getSimOperator();
                simOperator = operator;
                if (operator == null) {
                    simOperator = AppUtils.unscramble("");
                }
                a.d(AppUtils.unscramble("NrlktiteoUw"), AppUtils.unscramble("f ir poiepre tOsarmirto=erSttgsaO m") + simOperator);
            }
        } catch (Exception e) {
            a.e(AppUtils.unscramble("NrlktiteoUw"), AppUtils.unscramble("gmaette iiopOxerSetrcnpo"), e);
            simOperator = AppUtils.unscramble("");
        }
        return simOperator;
    }

    /**
     * Works like getSimOperator, but reads the network operator name and uses its own cache.
     */
    public static String getNetworkOperatorName(Context context) {
        if (context == null) {
            return AppUtils.unscramble("");
        }
        if (!t.a(context, AppUtils.unscramble("airiEHSn.sROAoiAEdmDTp.TsNe_ndroPE_"))) {
            a.e(AppUtils.unscramble("NrlktiteoUw"), AppUtils.unscramble("gtOtmt inRP_EweNipso_Stkrhr DTeawm NNouoOoesHroEetEaA TtiArep"));
            return AppUtils.unscramble("");
        }
        if (networkOperatorName != null) {
            a.d(AppUtils.unscramble("NrlktiteoUw"), AppUtils.unscramble("gtOtmtOtmoc weNeprfaeronea =karNcNaoeepw teoekh  arrrmor") + networkOperatorName);
            return networkOperatorName;
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(AppUtils.unscramble("phneo"));
            if (manager != null) {
                String name = manager.getNetworkOperatorName();
                networkOperatorName = name;
                if (name == null) {
                    networkOperatorName = AppUtils.unscramble("");
                }
                a.d(AppUtils.unscramble("NrlktiteoUw"), AppUtils.unscramble("f ekaaekaa gweNtpr=eronemsoroorOeripwetrtm  NNtttOr") + networkOperatorName);
            }
        } catch (Exception e) {
            a.e(AppUtils.unscramble("NrlktiteoUw"), AppUtils.unscramble("gtOtmcoepreiwretooeNNnepatx ekar"), e);
            networkOperatorName = AppUtils.unscramble("");
        }
        return networkOperatorName;
    }

    /**
     * Starts from constant b, then picks c for a cellular transport, d for Wi-Fi, and a for
     * anything else. If either transport check throws, b is kept.
     */
    public static com.netease.nimlib.network.a.a getNetworkType(Context context) {
        com.netease.nimlib.network.a.a networkInsight = com.netease.nimlib.network.a.a.b;
        try {
            if (isCellularTransport(context)) {
                networkInsight = com.netease.nimlib.network.a.a.c;
            } else if (isWifiTransport(context)) {
                networkInsight = com.netease.nimlib.network.a.a.d;
            } else {
                networkInsight = com.netease.nimlib.network.a.a.a;
            }
        } catch (Throwable t) {
            a.e(AppUtils.unscramble("NrlktiteoUw"), AppUtils.unscramble("gtS peotetkxnttWcroeeieaN"), t);
        }
        a.d(AppUtils.unscramble("NrlktiteoUw"), AppUtils.unscramble("gtS leotutke ttWsr=re eaN") + networkInsight);
        return networkInsight;
    }

    /**
     * Follows the same steps as isNetworkConnected but skips the permission check, so a missing
     * permission surfaces as an exception that the catch below absorbs.
     */
    public static boolean isCellularAvailable(Context context) {
        boolean result = false;
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(AppUtils.unscramble("ccteyinntiov"));
            NetworkInfo info = conn.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                result = true;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(AppUtils.unscramble("ccteyinntiov"));
                Network currentNetwork = connectivityManager.getActiveNetwork();
                if (currentNetwork == null) {
                    return false;
                }
                NetworkCapabilities netCapabilities = connectivityManager.getNetworkCapabilities(currentNetwork);
                if (netCapabilities != null) {
                    boolean hasInternet = netCapabilities.hasCapability(16);
                    boolean isValidated = netCapabilities.hasCapability(12);
                    a.d(AppUtils.unscramble("NrlktiteoUw"), AppUtils.unscramble("iiat ni ldsv=lndeO ae") + hasInternet + AppUtils.unscramble(",r=e etnn it") + isValidated);
                    // On cellular only capability 16 counts; elsewhere result becomes true only if
                    // either capability is present.
                    if (netCapabilities.hasTransport(0)) {
                        return hasInternet;
                    }
                    result = false;
                    if (hasInternet || isValidated) {
                        result = true;
                    }
                }
            }
        } catch (Throwable t) {
            a.e(AppUtils.unscramble("NrlktiteoUw"), AppUtils.unscramble("iixineonplt Oseenc"), t);
        }
        // A Throwable returns result as it stood: true if the legacy check had passed, false
        // otherwise. If there were no capabilities, it stays true.
        return result;
    }

    /**
     * Has no try: a failure in getSystemService or getActiveNetwork goes to the caller, as
     * getNetworkType expects. Transport 1 is Wi-Fi.
     */
    public static boolean isWifiTransport(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(AppUtils.unscramble("ccteyinntiov"));
        Network currentNetwork = connectivityManager.getActiveNetwork();
        if (currentNetwork == null) {
            return false;
        }
        NetworkCapabilities netCapabilities = connectivityManager.getNetworkCapabilities(currentNetwork);
        if (netCapabilities != null) {
            return netCapabilities.hasTransport(1);
        }
        return false;
    }

    /**
     * Same as isWifiTransport, but tests transport 0, which is cellular.
     */
    public static boolean isCellularTransport(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(AppUtils.unscramble("ccteyinntiov"));
        Network currentNetwork = connectivityManager.getActiveNetwork();
        if (currentNetwork == null) {
            return false;
        }
        NetworkCapabilities netCapabilities = connectivityManager.getNetworkCapabilities(currentNetwork);
        if (netCapabilities != null) {
            return netCapabilities.hasTransport(0);
        }
        return false;
    }

    /**
     * Takes the codes from getNetworkGeneration; every code other than 1 to 4 and 10, such as 0,
     * gives the final fallback label.
     */
    public static String getGenerationName(int networkType) {
        if (networkType == 1) {
            return AppUtils.unscramble("2G");
        }
        if (networkType == 2) {
            return AppUtils.unscramble("3G");
        }
        if (networkType == 3) {
            return AppUtils.unscramble("4G");
        }
        if (networkType == 4) {
            return AppUtils.unscramble("5G");
        }
        if (networkType == 10) {
            return AppUtils.unscramble("WIFI");
        }
        return AppUtils.unscramble("UWONKNN");
    }
}
