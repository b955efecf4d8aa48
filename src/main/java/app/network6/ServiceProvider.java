/*
 * Builds and caches the ConfigApi service. getService looks up a weak reference keyed by the
 * interface class while holding the map's lock and, when the entry is missing or cleared, creates
 * a service through RetrofitBuilder for the active app's host name, with the shared client,
 * non-strict mode and a Gson converter.
 */
package app.network6;

import com.google.gson.Gson;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

import app.net.client.RetrofitBuilder;
import app.offline.ResourceManager;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceProvider {

    public static final LinkedHashMap cache = new LinkedHashMap();

    public static final ConfigApi getService() {
        LinkedHashMap cache = ServiceProvider.cache;
        synchronized (cache) {
            Reference ref = (WeakReference) cache.get(ConfigApi.class);
            Object service = ref != null ? ref.get() : null;
            if (service == null) {
                ResourceManager.instance.getClass();
                RetrofitBuilder builder = new RetrofitBuilder(ResourceManager.activeApp.hostName);
                builder.client = ClientHolder.INSTANCE.getClient();
                builder.strict = false;

                Gson gson = new Gson();
                GsonConverterFactory converter = GsonConverterFactory.create(gson);
                builder.converterFactories.add(converter);
                Class<ConfigApi> type = ConfigApi.class;
                service = builder.create(type);

                // Stored weakly, so once no caller holds the service it can be collected and the
                // next call builds a new one.
                cache.put(type, new WeakReference(service));
            }
            return (ConfigApi) service;
        }
    }
}
