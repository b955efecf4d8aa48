package com.normetra.lib.domain_optimization_api.utils;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * A URL split into the parts that the backup-domain routing reads and rewrites (DomainMapperKt,
 * RoutingInterceptor, RequestInterceptor): scheme, path segments, port (-1 when the text names
 * none), host and query. Parsing is java.net.URI's; a text that is no URI throws
 * IllegalArgumentException.
 */
public final class HttpUrl {
    /** The parser under the name that RoutingInterceptor calls it by. */
    public static final Parser Companion = new Parser();

    public final String scheme;
    public final List<String> pathSegments;
    public final int port;
    public final String host;
    public final String query;

    public HttpUrl(String scheme, List<String> pathSegments, int port, String host, String query) {
        this.scheme = scheme;
        this.pathSegments = pathSegments;
        this.port = port;
        this.host = host;
        this.query = query;
    }

    public static final class Parser {
        public static HttpUrl parse(String url) {
            URI uri = URI.create(url);
            List<String> segments = new ArrayList<>();
            String path = uri.getRawPath();
            if (path != null) {
                for (String segment : path.split("/")) {
                    if (!segment.isEmpty()) segments.add(segment);
                }
            }
            return new HttpUrl(uri.getScheme(), segments, uri.getPort(), uri.getHost(), uri.getRawQuery());
        }
    }

    /** scheme://host, with :port when the URL names one. */
    public String toBaseUrl() {
        return scheme + "://" + host + (port != -1 ? ":" + port : "");
    }

    /** The base URL, the path segments and the query, as the URL reads. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(toBaseUrl());
        for (String segment : pathSegments) sb.append('/').append(segment);
        if (query != null) sb.append('?').append(query);
        return sb.toString();
    }
}
