package app.analytics6;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import app.core.AppHolder;
import app.download6.DownloadTask;
import app.identity.AppInfo;
import app.util3.AppUtils;

/**
 * The analytics SDK's state: the config that StartupConfig.initSdkConfig publishes (read by the
 * stats reporter, the settings and the network layer), and the device parameters that reports,
 * uploads and web pages carry. The parameters use the keys and values of HttpRequest.buildParams:
 * OS version, language, Android id, network type, country, model, brand, advertising id, install id and the
 * install id's bucket (0 to 99), which SettingsBase.isReady compares with the sampling count.
 */
public final class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();
    public static final DeviceInfo instance = INSTANCE;

    /** Null until StartupConfig.initSdkConfig publishes it. */
    public static DownloadTask config;

    /** The device parameters, collected once by populateCache or the first request for them. */
    private static volatile HashMap<String, String> cache;

    private DeviceInfo() {
    }

    public static DownloadTask getConfig() {
        return config;
    }

    /** The published config; throws NullPointerException before initSdkConfig has run. */
    public static DownloadTask requireConfig() {
        return Objects.requireNonNull(config);
    }

    public static Context getContext() {
        return AppHolder.appContext;
    }

    /** Collects the device parameters now, so later reports don't wait for them. */
    public static void populateCache() {
        cache = collect(getContext());
    }

    /** A fresh copy of the device parameters; callers may add their own values to it. */
    public HashMap<String, String> buildParamsWithConfig() {
        HashMap<String, String> params = cache;
        if (params == null) {
            params = collect(getContext());
            cache = params;
        }
        return new HashMap<>(params);
    }

    private static HashMap<String, String> collect(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put(AppUtils.unscramble("oserv"), String.valueOf(android.os.Build.VERSION.SDK_INT));
        Locale locale = Locale.getDefault();
        if (context != null) {
            locale = context.getResources().getConfiguration().locale;
            params.put(AppUtils.unscramble("nrpoe_wtkyet"), AppInfo.getNetworkType(context));
            // MediaUploader reads this key as the Android id.
            params.put(AppUtils.unscramble("amn"), Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        params.put(AppUtils.unscramble("puaeglgan"), locale.getLanguage().toLowerCase(Locale.ROOT));
        params.put(AppUtils.unscramble("crtyuno"), locale.getCountry().toLowerCase(Locale.ROOT));
        params.put(AppUtils.unscramble("mdo"), android.os.Build.MODEL);
        params.put(AppUtils.unscramble("bdr"), android.os.Build.BRAND);
        if (!TextUtils.isEmpty(AppInfo.advertisingId)) {
            params.put(AppUtils.unscramble("gaid"), AppInfo.advertisingId);
        }
        String installId = AppInfo.getInstallId();
        if (!TextUtils.isEmpty(installId)) {
            params.put(AppUtils.unscramble("sdi"), installId);
            params.put(AppUtils.unscramble("btukec"), String.valueOf(Math.abs(installId.hashCode() % 100)));
        }
        return params;
    }
}
