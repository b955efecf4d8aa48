/*
 * Receives each CacheSpan as it is added or removed; SizeTracker and DownloadCache.sizeListener
 * use it to keep byte totals.
 */
package app.download4;

public interface CacheListener {
    void onRemoved(CacheSpan cacheSpan);

    void onAdded(CacheSpan cacheSpan);
}
