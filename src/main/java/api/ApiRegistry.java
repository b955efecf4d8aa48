package api;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The API registry, one for the process, made on first use: RemoteServiceFactory touches it before
 * it builds a service, so it exists once any service does.
 */
public final class ApiRegistry {
    public static final Lazy<ApiRegistry> instance = LazyKt.lazy(ApiRegistry::new);

    private ApiRegistry() {
    }
}
