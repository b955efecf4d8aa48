package app.config9;

import java.util.Map;

/**
 * Fields are set once. The headers map is kept as passed, so later changes to it show through.
 */
public final class ConfigFlags {
    public final boolean secure;
    public final boolean cacheable;
    public final boolean verbose;
    public final Map<String, String> headers;

    public ConfigFlags(boolean secure, boolean cacheable, boolean verbose, Map<String, String> headers) {
        this.secure = secure;
        this.cacheable = cacheable;
        this.verbose = verbose;
        this.headers = headers;
    }
}
