/*
 * Two LruCache string maps, one for each lookup direction, each capped at 30 entries.
 */
package app.urlcache;

import android.util.LruCache;

public final class UrlCache {
    public final LruCache<String, String> forward = new LruCache<>(30);

    public final LruCache<String, String> reverse = new LruCache<>(30);

}
