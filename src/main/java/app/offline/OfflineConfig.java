/*
 * Mutable holders for offline-resource settings: host, region, token, locale, executor, thread
 * count and flags. A nested Defaults class supplies starting values, which are enabled true,
 * maxSize 100, and name, endpoint and path taken from AppUtils.unscramble.
 */
package app.offline;

import app.util3.AppUtils;

import java.util.concurrent.ExecutorService;

public final class OfflineConfig {
    public String hostName;
    public ExecutorService executor;
    public String region;
    public String authToken;
    public String locale;
    public int threadCount;
    public boolean enabled;
    public boolean secure;

    public static final class Defaults {
        public boolean enabled = true;

        public String name = AppUtils.unscramble("");
        public String endpoint = AppUtils.unscramble("");
        public String path = AppUtils.unscramble("");

        public int maxSize = 100;

        public Defaults() {
            AppUtils.unscramble("");
        }
    }
}
