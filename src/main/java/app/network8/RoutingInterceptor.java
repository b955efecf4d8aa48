/*
 * Resolves a route for each request URL through RouteResolver. When one is found, it rewrites the
 * scheme, host and port to the route's values, records the call in CallInfoRegistry and reports
 * the rewrite. When no route is found, or any step throws, it logs and reports, and the original
 * request goes ahead. The ConfigReader value only feeds the log messages and reports.
 */
package app.network8;

import com.normetra.lib.domain_optimization_api.utils.HttpUrl;

import app.util3.AppUtils;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;

import app.config8.ConfigReader;
import app.config8.RouteResult;
import app.domain.DomainEntry;
import app.net.bridge.RouteResolver;
import app.net.bridge.StarterProxy;
import app.crashreport.CrashReporter;
import app.service.ServiceLocator;
import network2.CallInfoRegistry;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http2.ErrorCode;

/**
 * 根据路由配置完成对具体请求地址的重写
 */
public final class RoutingInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String config = ConfigReader.INSTANCE.getValue();

        if (config == null) {
            config = AppUtils.unscramble("");
        }

        try {
            // The URL is re-parsed into the routing library's HttpUrl type that configFor accepts.
            // Its scheme, host and port are the fallbacks used below.
            HttpUrl httpUrl = HttpUrl.Companion.parse(request.url().toString()); // 原始信息
            RouteResult routeResult = RouteResolver.INSTANCE.configFor(httpUrl); // 调整信息

            if (routeResult instanceof RouteResult.RouteEmpty) {
                // 没找到路由时上报
                ServiceLocator.getService().d(AppUtils.unscramble("BpiuneaoeIpknttDecmtcsurqRerao"),
                        AppUtils.unscramble("rcne:=eitl  uamefrgl ypopc") + httpUrl + AppUtils.unscramble(" =dtaa") +
                                StarterProxy.INSTANCE.getRoute() + AppUtils.unscramble(" cuor=se") + config);
                CrashReporter.report(ErrorCode.INTERNAL_ERROR.getHttpCode(),
                        httpUrl.host,
                        null,
                        null,
                        config,
                        new Exception(AppUtils.unscramble("ctncoCg  pnaokindmiBofaufDunoan")),
                        true,
                        12);
            } else if (routeResult instanceof RouteResult.RouteFound) {
                String slug = ((RouteResult.RouteFound) routeResult).host;
                DomainEntry route = ((RouteResult.RouteFound) routeResult).route;
                // Starting from the original URL keeps path, query and fragment; only scheme, host
                // and port are overwritten.
                okhttp3.HttpUrl.Builder builder = request.url().newBuilder();
                String scheme = route.getScheme();
                // Each route field falls back to the original when null. A route with only a
                // domain set keeps the request's scheme and port.
                builder.scheme(scheme != null ? scheme : httpUrl.scheme);
                String domain = route.getDomain();
                builder.host(domain != null ? domain : httpUrl.host);

                Integer port = route.getPort();
                int targetPort = port != null ? port : httpUrl.port;
                // A port of -1 is skipped, which leaves the port already copied from the original
                // URL.
                if (targetPort != -1) {
                    builder.port(targetPort);
                }

                okhttp3.HttpUrl targetUrl = builder.build();

                // 存入注册日志
                CallInfoRegistry.CallInfo info = new CallInfoRegistry.CallInfo(
                        httpUrl.toBaseUrl(),
                        slug,
                        route.toJson());

                CallInfoRegistry registry = CallInfoRegistry.INSTANCE;
                Call call = chain.call();
                // calls is a static map shared by all in-flight calls. Writes are locked on the
                // registry instance so concurrent requests on different threads do not collide.
                synchronized (registry) {
                    CallInfoRegistry.calls.put(call, info);
                }

                ServiceLocator.getService().i(AppUtils.unscramble("BpiuneaoeIpknttDecmtcsurqRerao"),
                        AppUtils.unscramble("rcc: e sdpuo:cuelsl srael") + httpUrl + AppUtils.unscramble(",  rweu:nl")
                                + targetUrl + AppUtils.unscramble(" cuor=se") + config);

                // 记录重写流程
                CrashReporter.report(200,
                        request.url().host(),
                        targetUrl.host(),
                        targetUrl.toString(),
                        config,
                        null,
                        true,
                        32);

                request = request
                        .newBuilder()
                        .url(targetUrl)
                        .build();
            } else {
                // Any RouteResult other than the two known kinds throws here. The catch below then
                // reports it and lets the unchanged request through.
                throw new NoWhenBranchMatchedException();
            }
        } catch (Exception e) {
            ServiceLocator.getService().e(AppUtils.unscramble("BpiuneaoeIpknttDecmtcsurqRerao"),
                    AppUtils.unscramble("rcre :e ralerpo") + e.getMessage() + AppUtils.unscramble(" cuor=se") + config);
            CrashReporter.report(ErrorCode.INTERNAL_ERROR.getHttpCode(),
                    request.url().host(),
                    null,
                    null,
                    config,
                    e,
                    false,
                    76);
        }

        // proceed sits outside the try, so network IOExceptions reach the caller instead of being
        // reported as routing errors.
        return chain.proceed(request);
    }
}
