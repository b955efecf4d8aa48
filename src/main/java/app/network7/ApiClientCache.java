/*
 * Hands out one shared TickDataService Retrofit client. The client is kept in a class-wide map
 * under a weak reference, so it is rebuilt only after the previous one has been collected.
 */
package app.network7;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import app.net.client.ClientBuilder;
import app.net.client.RetrofitBuilder;

public final class ApiClientCache {

    public static final LinkedHashMap instances = new LinkedHashMap();

    public static final Object getInstance(String baseUrl) {
        LinkedHashMap cache = instances;
        // The cache is keyed by the service class and not by baseUrl, so a later call with another
        // URL gets the client built with the first URL for as long as that client stays reachable.
        Class serviceClass = TickDataService.class;
        synchronized (cache) {
            WeakReference service = (WeakReference) cache.get(serviceClass);
            Object instance = service != null ? service.get() : null;

            if (instance == null) {
                RetrofitBuilder builder = new RetrofitBuilder(baseUrl);
                ClientBuilder config = builder.clientBuilder;
                config.enableCompression = true;
                config.enableCustomDns = false;
                config.enableStrictSsl = true;
                config.connectTimeoutSeconds = 20L;

                instance = builder.create(serviceClass);
                cache.put(serviceClass, new WeakReference(instance));
            }

            return instance;
        }
    }
}
