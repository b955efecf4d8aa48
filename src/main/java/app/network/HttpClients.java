package app.network;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.OkHttpClient;

/**
 * The one OkHttp client that HttpRequest's calls share, built on first use.
 */
public final class HttpClients {
    public static final Lazy<OkHttpClient> okHttpClient = LazyKt.lazy(() -> new OkHttpClient.Builder().build());

    private HttpClients() {
    }
}
