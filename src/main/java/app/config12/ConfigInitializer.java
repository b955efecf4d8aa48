/*
 * Sets up the remote config state when it runs. First it restores the persisted config map and the
 * last config string from an MMKV store into ConfigManager. It then marks ConfigManager ready and
 * opens readyCondition, which lets waiting tasks such as InsertTask continue. A non-main process
 * then registers ConfigManager's content observer on the shared URI and reports a registration
 * failure as an analytics event. The main process instead fetches config, schedules a
 * PeriodicRefresher from settings.timeoutMs and registers a network callback at most once.
 */
package app.config12;

import static app.util.AppUtils.unscramble;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Handler;

import com.google.gson.JsonElement;
import com.normetra.lib.cloudconfig.core.ConfigManager;

import app.analytics.Analytics;
import app.config.api.ConfigSettings;
import app.config11.MainProcessChecker;
import app.config11.NetworkMonitor;
import app.config11.PackageConfigKeyProvider;
import app.event.EventParams;
import kotlin.Lazy;
import app.bridge4.AnalyticsLogger;
import app.bridge4.ProfileBuilder;
import app.prefs2.MmkvStore;
import org.apache.commons.lang3.StringUtils;

import java.util.Map;

public final class ConfigInitializer implements Runnable {

    public final ConfigSettings settings;

    public ConfigInitializer(ConfigSettings settings) {
        this.settings = settings;
    }


    @Override
    public final void run() {
        MmkvStore store = PackageConfigKeyProvider.instance;
        String persisted2 = store.getString(unscramble("l_dfauicolnocolcg_"), unscramble(""));
        // A missing or blank persisted string leaves the in-memory configs untouched.
        if (persisted2 != null && !StringUtils.isBlank(persisted2)) {
            Map<String, Map<String, JsonElement>> loaded = ConfigManager.parseConfig(persisted2);
            // A null or empty parse result is also skipped, so the existing configs are only ever
            // replaced by a non-empty map.
            if (loaded != null && !loaded.isEmpty()) {
                // Clearing, refilling, resetting change and recomputing the max version all run
                // under ConfigManager.lock, so other code that takes the lock never sees a
                // half-replaced map.
                synchronized (ConfigManager.lock) {
                    ConfigManager.configs.clear();
                    ConfigManager.configs.putAll(loaded);
                    ConfigManager.change.clear();
                    ConfigManager.computeMaxVersion();
                }
            }
        }

        String persisted = store.getString(unscramble("stgeriaun"), unscramble(""));
        if (persisted != null && !StringUtils.isBlank(persisted)) {
            ConfigManager.lastConfig = persisted;
        }
        // Set even when nothing was restored; opening readyCondition next releases any thread
        // blocked in InsertTask.run.
        ConfigManager.ready = true;
        ConfigManager.readyCondition.open();
        if (!MainProcessChecker.instance.isMainProcess()) {
            //副进程注册监听，监听到更新，自动同步数据
            try {
                // notifyForDescendants is true, so changes to URIs under the shared URI also reach
                // changeObserver.
                this.settings.context.getContentResolver().registerContentObserver(MainProcessChecker.uriLazy.getValue(), true, ConfigManager.changeObserver);
            } catch (Exception e) {
                // A null exception message is replaced before it goes into the analytics event.
                String msg = e.getMessage();
                if (msg == null) {
                    msg = unscramble("");
                }
                ProfileBuilder profile = Analytics.event(unscramble("cgi_rnerrite_coef_sgorro"));
                String key = unscramble("rnesoa");
                EventParams params = (EventParams) profile;
                params.put(key, msg);
                params.withFlags(ConfigManager.clientInfo.schemaVersion);

            }
        } else {
            //主进程更新配置文件
            ConfigManager.fetchConfig();
            // A new refresher is created on each run, so the removeCallbacks calls below target
            // only this new instance.
            PeriodicRefresher refresher1 = new PeriodicRefresher();
            // timeoutMs is treated as seconds here. For example, the default 1800 schedules the
            // first refresh after 1800 * 1000 = 1,800,000 ms.
            long interval = this.settings.timeoutMs;
            refresher1.intervalSec = interval;
            Handler handler = PeriodicRefresher.handler;
            // A zero or negative interval only logs an error, and no refresh is posted.
            if (interval <= 0L) {
                handler.removeCallbacks(refresher1);
                AnalyticsLogger logger = LoggerHolder.getLogger();
                if (logger != null) {
                    logger.e(unscramble("TTmksirae"), unscramble("ivSdn=enstnI <an e'l ortca0c"));
                }
            } else {
                handler.removeCallbacks(refresher1);
                handler.postDelayed(refresher1, interval * 1000);
            }
            // Register the network callback once; failures are ignored
            try {
                // The configLoaded flag keeps the network callback from being registered twice.
                if (!NetworkMonitor.configLoaded) {
                    // The flag is set before registration, so a registration that fails or is
                    // skipped is not tried again on a later run.
                    NetworkMonitor.configLoaded = true;
                    Lazy contextLazy = NetworkMonitor.serviceLazy;
                    // Registration happens only when the lazy context is an Application; otherwise
                    // the flag stays set and no network callback is registered.
                    if ((Context) contextLazy.getValue() instanceof Application) {
                        Context value = (Context) contextLazy.getValue();
                        Object systemService = ((Application) value).getSystemService(unscramble("ccteyinntiov"));
                        ((ConnectivityManager) systemService)
                                .registerNetworkCallback(new NetworkRequest.Builder().build(), NetworkMonitor.networkCallback);
                    }
                }
            } catch (Exception e) {}

        }
    }
}
