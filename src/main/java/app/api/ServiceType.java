package app.api;

import java.net.URI;

/**
 * The backend services that the app talks to. They all stand on one server, whose address is the
 * system property {@code app.server.url}; by default it is this machine.
 */
public enum ServiceType {
    Dev,
    Assets,
    Content,
    User,
    Statistics,
    WebSocket,
    GoldenEyeConfig,
    CloudConfig,
    OfflineConfig,
    Activation;

    public static final String SERVER_PROPERTY = "app.server.url";

    /** The server's address, without a trailing slash. */
    public String baseUrl() {
        String url = System.getProperty(SERVER_PROPERTY, "http://localhost:8080");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** The base URL that Retrofit takes: it ends with a slash. */
    public String url() {
        return baseUrl() + "/";
    }

    /** The server's host name. */
    public String key() {
        return URI.create(baseUrl()).getHost();
    }

    public String getName() {
        return name();
    }

    public String getValue() {
        return baseUrl();
    }
}
