/*
 * Records url and key pairs into one of two static UrlCache instances chosen by CacheType. It
 * writes both directions while holding the singleton's monitor.
 */
package app.urlcache;

import app.common2.TagLogger;

import app.util3.AppUtils;

import kotlin.NoWhenBranchMatchedException;

public final class UrlCacheManager {
    public static final UrlCacheManager INSTANCE = new UrlCacheManager();

    public static final UrlCache dynamicCache = new UrlCache();

    public static final UrlCache backupCache = new UrlCache();

    /**
     * The pair goes into reverse (url to key) and forward (key to url); with 30-entry caps, once a
     * map is full each new distinct key evicts that map's least recently used entry.
     */
    public final void put(String url, String key, CacheType provider) {
        synchronized (this) {
            TagLogger.logDebug(AppUtils.unscramble("DnelnhCtipoeriaoraRaGomvtn"), AppUtils.unscramble("put ") + url + AppUtils.unscramble(" -> ") + key + AppUtils.unscramble("  :") + provider);
            UrlCache cache;
            switch (provider) {
                case DynamicDomain:
                    cache = dynamicCache;
                    break;
                case BackupDomain:
                    cache = backupCache;
                    break;
                default:
                    // Any other constant throws after the debug log and leaves both caches
                    // untouched; a null provider fails at the switch.
                    throw new NoWhenBranchMatchedException();
            }
            cache.reverse.put(url, key);
            cache.forward.put(key, url);
        }
    }
}
