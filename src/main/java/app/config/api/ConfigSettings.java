/*
 * Holds the bootstrap values for the remote config client. A mutable Builder collects an
 * application context, app id, API key, timeout and an optional string source. The constructor
 * checks these values and copies them into final fields. The app id and API key must be non-null
 * and non-empty, and the timeout must be positive. When no source is given, a PrefixedKeyProvider
 * bound to the application context takes its place.
 */
package app.config.api;

import static app.util.AppUtils.unscramble;

import android.content.Context;

import app.check.HelperUtils;
import app.config12.PrefixedKeyProvider;

import com.normetra.app.live.DatingApplication;

/**
 * Immutable configuration settings used at bootstrap time to initialize the
 * remote config client. Use the nested {@link Builder} to create instances.
 *
 * Required fields (validated): appId, apiKey, timeoutMs.
 */
public final class ConfigSettings {

    /** Builder for constructing ConfigSettings instances. */
    public static final class Builder {

        public final Context context;
        public String appId;
        public String apiKey;

        public long timeoutMs;
        public StringSupplier source;

        public Builder(DatingApplication application) {
            this.context = application;
            // Default is 1800. ConfigInitializer uses this value as seconds between periodic
            // fetches, so 1800 means a refresh every 1,800,000 ms, or 30 minutes.
            this.timeoutMs = 1800;
        }
    }

    public final String appId;
    public final String apiKey;
    public final long timeoutMs;
    public final StringSupplier source;
    /**
     * Always 1; ConfigInitializer passes it to EventParams.withFlags when it reports that the
     * observer could not be registered.
     */
    public final int schemaVersion = 1;
    public final Context context;
    public ConfigSettings(Builder builder) {

        // Each check passes its failure condition to requireNonEmpty, not the value itself; a null
        // or empty appId makes the condition true.
        HelperUtils.requireNonEmpty(builder.appId == null || builder.appId.length() == 0, unscramble("sr ttvt !o'ecpsynHeamre"));
        HelperUtils.requireNonEmpty(builder.apiKey == null || builder.apiKey.length() == 0, unscramble("sr ttvh !a'ecptynPeamre"));
        HelperUtils.requireNonEmpty(builder.timeoutMs <= 0, unscramble("Cgienaesdoe Iloe0ttrcefgen>ttdncSiv h nfnInS "));
        // Stores the application context of the builder's context; the fallback
        // PrefixedKeyProvider below receives this same stored context.
        this.context = builder.context.getApplicationContext();

        this.appId = builder.appId;
        this.apiKey = builder.apiKey;
        this.timeoutMs = builder.timeoutMs;

        StringSupplier source = builder.source;
        if (source == null) {
            source = new PrefixedKeyProvider(this.context);
        }
        this.source = source;
    }

}
