/*
 * Key and value strings with an expiry instant in epoch milliseconds, set at construction to now
 * plus ttlSeconds * 1000; for example, a ttl of 60 gives now + 60000.
 */
package app.model;

import app.util3.AppUtils;

public final class TimedEntry {

    public final String key;

    public final String value;

    public long expiresAt;

    public TimedEntry(String key, long ttlSeconds, String value) {
        this.key = key;
        this.value = value;
        this.expiresAt = (ttlSeconds * 1000) + System.currentTimeMillis();
    }

    public TimedEntry() {
        this(AppUtils.unscramble(""), 0L, AppUtils.unscramble(""));
    }
}
