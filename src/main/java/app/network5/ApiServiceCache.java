/*
 * Builds one Retrofit FeedbackApi service and caches it under its interface class behind a weak
 * reference, so it is rebuilt only after the garbage collector clears it. The cache key is the
 * class, not the category, so the category passed in shapes only a newly built service; a call
 * made while a live service is cached returns it whatever category it passes.
 */
package app.network5;

import com.google.gson.Gson;

import app.network3.FlowCallAdapterFactory;
import app.net.client.RetrofitBuilder;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public final class ApiServiceCache {
    /**
     * Maps each interface class to a WeakReference holding its service. It is filled only by
     * getService and also serves as the lock for it.
     */
    public static final LinkedHashMap serviceCache;

    public static final Object getService(String category) {
        Object service;
        // Holding the map's lock across the lookup and the build means two threads that both find
        // the cache empty cannot each build a service.
        synchronized (serviceCache) {
            WeakReference reference = (WeakReference) serviceCache.get(FeedbackApi.class);
            if (reference != null) {
                service = reference.get();
            } else {
                service = null;
            }

            // The service is null either when nothing was cached yet or when the weakly held
            // service was collected; both cases rebuild.
            if (service == null) {
                RetrofitBuilder retrofitBuilder = new RetrofitBuilder(category);
                retrofitBuilder.client = ClientHolder.INSTANCE.getClient();
                retrofitBuilder.cacheEnabled = false;
                // A fresh Gson converter and a Flow call adapter are added to this builder before
                // create, so they apply to the new service.
                retrofitBuilder.converterFactories.add(retrofit2.converter.gson.GsonConverterFactory.create(new Gson()));
                retrofitBuilder.callAdapterFactories.add(new FlowCallAdapterFactory());
                service = retrofitBuilder.create(FeedbackApi.class);
                // Only a weak reference is stored, so the cache alone does not keep the service
                // alive.
                serviceCache.put(FeedbackApi.class, new WeakReference<>(service));
            }
        }
        return service;
    }

    static {
        serviceCache = new LinkedHashMap();
    }
}
