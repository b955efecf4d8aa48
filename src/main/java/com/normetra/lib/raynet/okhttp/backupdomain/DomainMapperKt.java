/*
 * Rewrites a URL to the route RouteResolver finds for it, taking scheme, host and port from the
 * route where they are set and keeping the URL's own values otherwise. A string that starts with
 * neither of two prefixes is returned untouched, as is any URL without a RouteFound result. The
 * rewrite edits the original string by first-occurrence text replacement instead of rebuilding it
 * from parts, and each mapping is logged.
 */
package com.normetra.lib.raynet.okhttp.backupdomain;

import app.device.ParcelListReader;

import app.common2.TagLogger;

import app.config8.RouteResult;

import app.domain.DomainEntry;

import app.net.bridge.RouteResolver;

import app.util3.AppUtils;

import com.normetra.lib.domain_optimization_api.utils.HttpUrl;

import pay.LongFieldAppender;

import kotlin.text.StringsKt;

public final class DomainMapperKt {
    public static final String mapUrl(String urlString) {
        try {
            if (!urlString.startsWith(AppUtils.unscramble("h/:/tpt")) && !urlString.startsWith(AppUtils.unscramble("h:pts/t/"))) {
                return urlString;
            }
            HttpUrl url2 = HttpUrl.Parser.parse(urlString);
            RouteResult routeResult = RouteResolver.INSTANCE.configFor(url2);
            if (routeResult instanceof RouteResult.RouteFound) {
                DomainEntry domain = ((RouteResult.RouteFound) routeResult).route;
                String host = domain.getDomain();
                if (host == null) {
                    host = url2.host;
                }

                String scheme = domain.getScheme();
                if (scheme == null) {
                    scheme = url2.scheme;
                }

                String oldHostUrl = url2.host;
                // Only the first occurrence of the old scheme is replaced, matching case, so the
                // same text later in the URL is kept.
                String newUrl = StringsKt.replaceFirst(urlString, url2.scheme, scheme, false);
                String mappedUrl;
                // A port of -1 means the URL named none. With an explicit port, host and port are
                // replaced together, by the new host joined with the route's port when the route
                // has one, or by the bare new host, which drops the old port: "a:8080" with route
                // host "b" and no route port becomes "b".
                if (url2.port != -1) {
                    String replaced;
                    if (domain.getPort() != null) {
                        StringBuilder oldHostPort = (new StringBuilder()).append(oldHostUrl).append(':').append(url2.port);
                        StringBuilder newHostBuilder = ParcelListReader.withSeparator(host, ':');
                        String newHostPort = newHostBuilder.append(domain.getPort()).toString();
                        replaced = StringsKt.replaceFirst(newUrl, oldHostPort.toString(), newHostPort, false);
                    } else {
                        String oldHostPort = (new StringBuilder()).append(oldHostUrl).append(':').append(url2.port).toString();
                        replaced = StringsKt.replaceFirst(newUrl, oldHostPort, host, false);
                    }

                    mappedUrl = replaced;
                } else {
                    // Without an explicit port, only the first occurrence of the old host is
                    // replaced, with the route's port attached when it has one.
                    String replaced;
                    if (domain.getPort() != null) {
                        StringBuilder newHostBuilder = ParcelListReader.withSeparator(host, ':');
                        String sb = newHostBuilder.append(domain.getPort()).toString();
                        replaced = StringsKt.replaceFirst(newUrl, oldHostUrl, sb, false);
                    } else {
                        replaced = StringsKt.replaceFirst(newUrl, oldHostUrl, host, false);
                    }

                    mappedUrl = replaced;
                }

                TagLogger.INSTANCE.logInfo(AppUtils.unscramble("DneiraamMpop"), LongFieldAppender.formatMessage("mlda l::lrUorpU", new StringBuilder(), urlString, ",Un:l wre", mappedUrl));
                return mappedUrl;
            }
            return urlString;
        } catch (Throwable thrown) {
            // Any failure, a parse error included, is rethrown as the original throwable instead
            // of the input being returned.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast throws the same throwable object; the RuntimeException return type
        // only lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
