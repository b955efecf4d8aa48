package app.network;

import app.api.ServiceType;
import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one OkHttp client that HttpRequest's calls share, built on first use. The pay SDK's own hosts (EndpointConfig's,
 * which PaySdk.init hands on) can't be had: its calls go to the app's server, app.api.ServiceType's setting (the system
 * property app.server.url, this machine by default), each with its own path and query.
 */
public final class HttpClients {
    public static final Lazy<OkHttpClient> okHttpClient = LazyKt.lazy(() -> new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                HttpUrl server = HttpUrl.get(ServiceType.User.baseUrl());
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            })
            .build());

    private HttpClients() {
    }
}
