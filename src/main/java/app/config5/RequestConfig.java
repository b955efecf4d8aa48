/*
 * Holds request settings as plain public mutable fields, covering identity strings, endpoint and
 * locale strings, feature switches, a target Activity and a DeviceInfo callback. Nothing guards
 * these fields, so readers must cope with unset values, which means null strings and false flags.
 * The nested RequestConfigBuilder keeps its own defaults for a subset of the settings.
 */
package app.config5;

import android.app.Activity;
import android.content.Context;

import app.attribution.AttributionListener;
import app.deviceinfo.DeviceInfo;
import app.util3.AppUtils;

public final class RequestConfig {

    public Context context;
    public String packageName;

    public boolean debuggable;

    public AttributionListener dataProvider;

    public String appKey;
    /** The builder's appSecretKey; ConfigProvider2 hands it out as the app token. */
    public String appSecret;
    public String baseUrl;
    public String userAgent;
    public String locale;
    public String region;
    public String channel;
    public String deviceTag;
    /**
     * Receives DeviceInfo through onSuccess or a Throwable through onError, and stays null until
     * assigned.
     */
    public Callback2<DeviceInfo> callback;

    public Class<? extends Activity> targetActivity;

    public boolean logEnabled;
    public boolean sandbox;
    public boolean retryEnabled;
    public boolean cacheEnabled;
    public boolean enabled;
    public boolean enableCustomDns;
    public boolean sslCheckEnabled;

    /**
     * The builder's boolean flags default to false except enabledFlag and loggingFlag, which start
     * true. sslCheckFlag is final and the only constructor always sets it true, and appSecretKey
     * is final too, so both are fixed for the life of a builder instance.
     */
    public static final class RequestConfigBuilder {

        public Callback2<DeviceInfo> callback;

        public boolean sandboxFlag;

        public boolean retryFlag;

        public boolean enabledFlag = true;

        public boolean loggingFlag = true;

        public String baseUrl = AppUtils.unscramble("");

        public String userAgent = AppUtils.unscramble("");

        public String appKey = AppUtils.unscramble("");

        public String locale = AppUtils.unscramble("");

        public final boolean sslCheckFlag;

        public final String appSecretKey;

        public String packageName;

        public String region;

        public String channel;

        public RequestConfigBuilder() {
            AppUtils.unscramble("");
            AppUtils.unscramble("");
            sslCheckFlag = true;
            appSecretKey = AppUtils.unscramble("");
            packageName = AppUtils.unscramble("");
            region = AppUtils.unscramble("");
            channel = AppUtils.unscramble("");
        }
    }
}
