package proxy.core.net.route.config.store;

/**
 * The proxy route's store: the path that the server's mid-feedback answer hands out
 * (app.upload2.MidFeedbackFetcher sets it), kept for the running process.
 */
public final class ProxyConfig {
    public static String path;

    private ProxyConfig() {
    }
}
