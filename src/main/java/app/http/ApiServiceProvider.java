/*
 * Lazily builds one Retrofit ApiService and caches it in a map keyed by its class; the map's lock
 * makes concurrent first calls create only one instance.
 */
package app.http;

import app.flow3.FlowCallAdapterFactory;
import app.net.client.RetrofitBuilder;

import java.util.LinkedHashMap;

public final class ApiServiceProvider {
    public static final LinkedHashMap instances = new LinkedHashMap();

    /**
     * baseUrl matters only on the first call; later calls return the cached service whatever URL
     * they pass.
     */
    public static final Object createService(String baseUrl) {
        Class cls = ApiService.class;
        synchronized (instances) {
            Object object = instances.get(cls);
            if (object == null) {
                RetrofitBuilder retrofitBuilder = new RetrofitBuilder(baseUrl);
                retrofitBuilder.client = HttpHolder.INSTANCE.getClient();
                FlowCallAdapterFactory callAdapterFactory = new FlowCallAdapterFactory();
                retrofitBuilder.callAdapterFactories.add(callAdapterFactory);
                object = retrofitBuilder.create(ApiService.class);
                instances.put(cls, object);
            }
            return object;
        }
    }
}
