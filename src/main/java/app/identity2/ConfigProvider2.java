/*
 * Answers TrackingConfig queries from the RequestConfig held by the SessionManager holder
 * singleton. Every method looks the config up again on each call, so nothing is cached and a
 * config installed or replaced later is seen on the next query. When no config is present, boolean
 * queries return false and string queries return a fallback from AppUtils.unscramble. String
 * queries also fall back when the field itself is null.
 */
package app.identity2;

import app.attribution.TrackingConfig;
import app.config5.RequestConfig;
import app.session2.SessionManager;
import app.util3.AppUtils;

import kotlin.Lazy;

public final class ConfigProvider2 implements TrackingConfig {
    @Override
    public final boolean isEnabled() {
        Lazy<SessionManager> logTag = SessionManager.Companion.getInstance();
        RequestConfig config = SessionManager.Holder.Companion.getInstance().getCallback();
        // With no config yet set, the feature is reported as off rather than failing.
        if (config == null) {
            return false;
        }
        return config.cacheEnabled;
    }

    @Override
    public final boolean isDebug() {
        Lazy<SessionManager> logTag = SessionManager.Companion.getInstance();
        RequestConfig config = SessionManager.Holder.Companion.getInstance().getCallback();
        return config == null ? false : config.debuggable;
    }

    @Override
    public final String getEnvironmentName() {
        String str;
        Lazy<SessionManager> logTag = SessionManager.Companion.getInstance();
        RequestConfig config = SessionManager.Holder.Companion.getInstance().getCallback();
        // The assignment inside the condition lets one expression cover both a missing config and
        // a null locale field; in either case the unscrambled fallback string is returned instead
        // of null.
        return (config == null || (str = config.locale) == null) ? AppUtils.unscramble("") : str;
    }

    @Override
    public final boolean isTrackingAllowed() {
        Lazy<SessionManager> logTag = SessionManager.Companion.getInstance();
        RequestConfig config = SessionManager.Holder.Companion.getInstance().getCallback();
        return config == null ? false : config.debuggable;
    }

    @Override
    public final boolean isLogging() {
        Lazy<SessionManager> logTag = SessionManager.Companion.getInstance();
        RequestConfig config = SessionManager.Holder.Companion.getInstance().getCallback();
        return config == null ? false : config.logEnabled;
    }

    @Override
    public final boolean isOfflineMode() {
        Lazy<SessionManager> logTag = SessionManager.Companion.getInstance();
        RequestConfig config = SessionManager.Holder.Companion.getInstance().getCallback();
        // Offline mode comes from the config's enabled flag, and a missing config reports false.
        return config == null ? false : config.enabled;
    }

    @Override
    public final boolean isSandbox() {
        Lazy<SessionManager> logTag = SessionManager.Companion.getInstance();
        RequestConfig config = SessionManager.Holder.Companion.getInstance().getCallback();
        return config == null ? false : config.retryEnabled;
    }

    @Override
    public final boolean isFirstLaunch() {
        Lazy<SessionManager> logTag = SessionManager.Companion.getInstance();
        RequestConfig config = SessionManager.Holder.Companion.getInstance().getCallback();
        return config == null ? false : config.logEnabled;
    }

    @Override
    public final String getAppSecret() {
        String str;
        Lazy<SessionManager> logTag = SessionManager.Companion.getInstance();
        RequestConfig config = SessionManager.Holder.Companion.getInstance().getCallback();
        // As with the other string getters, callers never get null from here: a missing config or
        // a null appKey yields the fallback.
        return (config == null || (str = config.appKey) == null) ? AppUtils.unscramble("") : str;
    }

    @Override
    public final String getAppToken() {
        String str;
        Lazy<SessionManager> logTag = SessionManager.Companion.getInstance();
        RequestConfig config = SessionManager.Holder.Companion.getInstance().getCallback();
        // Reads the config's appSecret field, with the same null handling as getAppSecret.
        return (config == null || (str = config.appSecret) == null) ? AppUtils.unscramble("") : str;
    }

    @Override
    public final String getBaseUrl() {
        String str;
        Lazy<SessionManager> logTag = SessionManager.Companion.getInstance();
        RequestConfig config = SessionManager.Holder.Companion.getInstance().getCallback();
        // An absent config or baseUrl gives the fallback string, so callers building requests from
        // this value get that fallback rather than null.
        return (config == null || (str = config.baseUrl) == null) ? AppUtils.unscramble("") : str;
    }
}
