/*
 * A plain mutable holder for download and network settings, such as timeouts, hosts and backup
 * hosts, interceptors, request limits, cache size, SSL choices and stats fields. It also nests a
 * snapshot type that records one download's state. Neither class has logic; other code sets and
 * reads every public field directly.
 */
package app.download6;

import app.codec.StringCodec;
import app.config14.SourceSettings;
import app.ui.theme.Theme;

import java.util.List;

import okhttp3.Interceptor;

public final class DownloadTask {
    public boolean enabled;
    public String name;
    public boolean debug;
    public StringCodec codec;
    public DownloadHandle handle;
    public int retryCount;
    public String baseUrl;
    public int connectTimeout;
    public int readTimeout;
    public List<String> hosts;
    public String version;
    /**
     * Kept as a wildcard list so that callers can assign a list of any Interceptor subtype.
     */
    public List<? extends Interceptor> interceptors;
    public SourceSettings settings;
    public boolean logEnabled;
    public List<String> backupHosts;
    public int writeTimeout;
    public String userAgent;
    public int maxRequests;
    public int maxRequestsPerHost;
    public boolean secure;
    public long cacheSize;
    public Theme theme;
    public String host;
    public boolean useSystemSsl;
    /** The stats upload's path under baseUrl (StatsReporter); blank means no stats are recorded. */
    public String statsPath;
    /** The share, 0 to 100, of stats flushes that are sent (StatsReporter). */
    public int sampleRate;
    /** Seconds between two timed stats flushes (StatsReporter). */
    public int reportIntervalSeconds;

    /**
     * Captures the state of a single download. It holds the URL list, byte count and progress,
     * plus cancelled, paused, suspended and verified flags, and links to the DownloadHandle and
     * SourceSettings it belongs to.
     */
    public static final class DownloadTaskSnapshot {
        public String mimeType;
        public String fileName;
        public String url;
        public int downloadedBytes;
        public DownloadHandle resource;
        public SourceSettings settings;
        public int progress;
        public List<String> urls;
        public boolean cancelled;
        public boolean paused;
        public boolean suspended;
        public boolean verified;

    }
}
