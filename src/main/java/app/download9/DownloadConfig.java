package app.download9;

import static app.util3.AppUtils.unscramble;

import app.common.EmptyDispatchers;

/**
 * Snapshot of a builder in final fields. Later builder changes do not affect it, but the
 * dispatcher reference is shared.
 */
public final class DownloadConfig {
    public final int maxConnections;
    public final EmptyDispatchers dispatcher;
    public final boolean verbose;
    public final boolean useCache;
    public final boolean checkHash;
    public final boolean followRedirects;
    public final String baseUrl;
    public final String userAgent;
    public final long maxCacheSize;
    public final boolean allowRetry;
    public final int maxRetries;
    /** Whether LogConfig checks the record or text listener's tag against filteredTags; off by default. */
    public boolean recordFilterEnabled;
    public boolean textFilterEnabled;
    public final java.util.Set<String> filteredTags = new java.util.HashSet<>();

    public DownloadConfig(DownloadConfigBuilder builder) {
        maxConnections = builder.maxConnections;
        dispatcher = builder.dispatcher;
        verbose = builder.verbose;
        useCache = builder.useCache;
        checkHash = builder.checkHash;
        followRedirects = builder.followRedirects;
        baseUrl = builder.baseUrl;
        userAgent = builder.userAgent;
        // Always 10 × 1024 × 1024 = 10,485,760 bytes, because the builder field is final.
        maxCacheSize = builder.maxCacheSize;
        allowRetry = builder.allowRetry;
        final String str = builder.cacheDir;
        // Always 10, because the builder field is final. allowRetry stays settable on its own.
        maxRetries = builder.maxRetries;
    }

    /**
     * Only maxConnections, verbose, useCache, baseUrl, userAgent and allowRetry can be changed.
     * The dispatcher, cacheDir, maxCacheSize, checkHash, followRedirects and maxRetries are fixed.
     */
    public final static class DownloadConfigBuilder {

        /**
         * The max concurrent connections. The default value is 1.
         */
        public int maxConnections = 1;
        /**
         * The dispatcher to use.
         */
        public final EmptyDispatchers dispatcher = EmptyDispatchers.INSTANCE;
        /**
         * Enable verbose logs. The default is false.
         */
        public boolean verbose;
        /**
         * Whether to use cache or not. The default is false.
         */
        public boolean useCache;
        /**
         * The cache directory. The default is an empty string.
         */
        public final String cacheDir = unscramble("");
        /**
         * The maximum size of the cache (in bytes). The default is 10MB.
         */
        public final long maxCacheSize = 10L * 1024 * 1024;
        /**
         * Whether to check hashes. The default is true.
         */
        public final boolean checkHash = true;
        /**
         * Whether redirects should be followed or not. The default is true.
         */
        public final boolean followRedirects = true;
        /**
         * The base URL. The default is an empty string.
         */
        public String baseUrl = unscramble("");
        /**
         * The user-agent. The default is an empty string.
         */
        public String userAgent = unscramble("");
        /**
         * Whether to retry downloading upon failure or not.
         * The default is true.
         */
        public boolean allowRetry = true;
        /**
         * Max retries before giving up.
         */
        public final int maxRetries = 10;

    }
}
