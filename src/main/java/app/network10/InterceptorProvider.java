package app.network10;

import okhttp3.Interceptor;

/**
 * Supplies an OkHttp interceptor.
 */
public interface InterceptorProvider {
    /**
     * Returns the interceptor that this provider supplies.
     */
    Interceptor createInterceptor();
}
