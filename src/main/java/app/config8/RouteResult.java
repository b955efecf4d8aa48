package app.config8;

import app.domain.DomainEntry;

/**
 * What the route resolver finds for a URL (DomainMapperKt, RoutingInterceptor): no route, or the
 * route whose domain, scheme and port replace the URL's own, with the name it is logged under.
 */
public abstract class RouteResult {
    private RouteResult() {
    }

    public static final class RouteEmpty extends RouteResult {
    }

    public static final class RouteFound extends RouteResult {
        public final String host;
        public final DomainEntry route;

        public RouteFound(String host, DomainEntry route) {
            this.host = host;
            this.route = route;
        }

        /** The matched host under the name RequestInterceptor reads it by. */
        public String getDriverTag() {
            return host;
        }
    }
}
