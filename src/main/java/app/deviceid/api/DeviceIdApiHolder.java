/*
 * Lazily builds and caches the DeviceIdApi Retrofit service. getService looks for a weak reference
 * in a map keyed by the interface class. If that reference is absent or cleared, it configures a
 * RetrofitBuilder from the session's package name with compression, custom DNS, strict SSL and the
 * logging interceptor, then stores the new instance.
 */
package app.deviceid.api;

import app.config5.RequestConfig;
import app.net.client.ClientBuilder;
import app.net.client.RetrofitBuilder;
import app.session2.SessionManager;
import app.util3.AppUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public final class DeviceIdApiHolder {

    public static final LinkedHashMap serviceCache = new LinkedHashMap();

    public static final Object getService() {
        LinkedHashMap cacheMap = serviceCache;
        // Lookup and creation both run under the map's lock, so two threads arriving together do
        // not each build a service.
        synchronized (cacheMap) {
            WeakReference ref;
            Object cachedInstance = null;
            ref = (WeakReference) cacheMap.get(DeviceIdApi.class);
            if (ref != null) {
                cachedInstance = ref.get();
            }

            // Because the cache holds only a weak reference, the garbage collector may clear the
            // service once no caller keeps it, and the next call then rebuilds it.
            if (cachedInstance == null) {

                SessionManager sessionManager =
                        SessionManager.Holder.Companion.getInstance();

                RequestConfig callback =
                        sessionManager.getCallback();

                String packageName;
                // The fallback applies when no RequestConfig is registered or when its packageName
                // is null.
                if (callback == null || (packageName = callback.packageName) == null) {
                    packageName = AppUtils.unscramble("");
                }

                RetrofitBuilder builder = new RetrofitBuilder(packageName);

                ClientBuilder clientBuilder =
                        builder.clientBuilder;

                clientBuilder.enableCompression = true;
                clientBuilder.enableCustomDns = true;
                clientBuilder.enableStrictSsl = true;

                LoggingInterceptor loggingInterceptor =
                        new LoggingInterceptor();

                clientBuilder.addInterceptor(loggingInterceptor);

                Class<DeviceIdApi> serviceClass =
                        DeviceIdApi.class;

                cachedInstance = builder.create(DeviceIdApi.class);

                cacheMap.put(serviceClass,
                        new WeakReference(cachedInstance));
            }

            return cachedInstance;
        }
    }
}
