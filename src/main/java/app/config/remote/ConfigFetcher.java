/*
 * Builds a Retrofit ConfigApi client for the app id held in ConfigManager.clientInfo. It turns on
 * four client options and uses the OkHttpClient provided by SettingsHolder.
 */
package app.config.remote;

import com.normetra.lib.cloudconfig.core.ConfigManager;

import app.config.api.ConfigSettings;
import app.net.client.RetrofitBuilder;
import app.util.AppUtils;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

public final class ConfigFetcher {

    public static final LinkedHashMap cache = new LinkedHashMap<>();

    public static Object createConfig() {

        ConfigSettings settings = ConfigManager.clientInfo;
        String appId = settings != null ? settings.appId : null;
        // If the settings object or its app id is missing, an unscrambled fallback goes to
        // RetrofitBuilder in place of null.
        RetrofitBuilder builder = new RetrofitBuilder(appId == null ? AppUtils.unscramble("") : appId);

        builder.clientBuilder.enableNetworkGuard = true;
        builder.clientBuilder.enableCompression = true;
        builder.clientBuilder.enableCustomDns = true;
        builder.clientBuilder.enableStrictSsl = true;

        // Takes the OkHttpClient from SettingsHolder's lazy value before create builds the
        // ConfigApi proxy.
        builder.client = SettingsHolder.settings.getValue();

        return builder.create(ConfigApi.class);
    }


}
