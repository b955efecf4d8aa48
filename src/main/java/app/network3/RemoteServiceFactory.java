/*
 * Builds and caches service clients for interfaces that carry a ServiceAnnotation. getService
 * first looks for a weakly held instance under the class. On a miss it reads the base URL from the
 * annotated service type and configures a RetrofitBuilder with the retry and strict flags, four
 * interceptors, a lenient Gson converter and two call adapters. It then stores the new client
 * weakly. Lookup and build both run under the cache lock, so concurrent callers for one interface
 * share one instance while anything still holds it.
 */
package app.network3;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import api.ApiRegistry;
import app.api.ServiceAnnotation;
import app.api.ServiceType;
import app.net.client.RetrofitBuilder;
import retrofit2.converter.gson.GsonConverterFactory;
import app.core.BoolConstants;
import app.util3.AppUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedHashMap;

import kotlin.Lazy;

public final class RemoteServiceFactory {
    // Service instances per interface class, held weakly.
    public static final LinkedHashMap cache = new LinkedHashMap<>();

    /** getService under the other name that callers use. */
    public static <T> T create(Class<T> serviceClass, boolean retry, boolean strict) {
        return getService(serviceClass, retry, strict);
    }

    public static final <T> T getService(Class<T> serviceClass, boolean retry, boolean strict) {
        Object instance;
        LinkedHashMap cache2 = cache;
        synchronized (cache2) {
            Reference ref = (Reference) cache2.get(serviceClass);
            // A cleared weak reference reads as null and takes the rebuild path, the same as a
            // missing entry.
            instance = ref != null ? ref.get() : null;
            if (instance == null) {
                Lazy registry = ApiRegistry.instance;
                ServiceAnnotation annotation = serviceClass.getAnnotation(
                        ServiceAnnotation.class);
                ServiceType annotatedService;
                // Interfaces without the annotation, or whose annotation gives no service type,
                // are rejected before any builder is made.
                if (annotation == null || (annotatedService = annotation.service()) == null) {
                    throw new IllegalArgumentException(
                            AppUtils.unscramble("MnirAntsAepon v iginsStpiiA@io eac"));
                }
                String baseUrl = annotatedService.url();
                Gson gson = new GsonBuilder().setLenient().create();
                RetrofitBuilder builder = new RetrofitBuilder(baseUrl);
                builder.config.retry = retry;
                // When the shared default flag is true, strict is forced off whatever the caller
                // passed. The same flag is handed to the debug interceptor.
                Boolean bool = BoolConstants.defaultBool;
                if (bool.booleanValue()) {
                    strict = false;
                }
                builder.config.strict = strict;
                builder.config.addInterceptor(new ResponseInterceptor());
                builder.config.addInterceptor(new DebugLogInterceptor(bool));

                LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                loggingInterceptor.redactedHeaders = Collections.emptySet();
                builder.config.addInterceptor(loggingInterceptor);

                builder.config.addInterceptor(new AuthInterceptor());
                if (gson == null) {
                    throw new NullPointerException(AppUtils.unscramble("g=l l no=usn"));
                }
                GsonConverterFactory gsonConverter = GsonConverterFactory.create(gson);
                builder.converterFactories.add(gsonConverter);
                builder.callAdapterFactories.add(new FlowCallAdapterFactory());
                builder.callAdapterFactories.add(new ResultCallAdapterFactory());
                instance = builder.create(serviceClass);
                cache.put(serviceClass, new WeakReference<>(instance));
            }
        }
        return (T) instance;
    }
}
