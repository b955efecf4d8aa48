/*
 * Builds a configured OkHttpClient.Builder for callers to finish. DNS is either the injected
 * resolver or the system one, wrapped for logging and then passed through NetworkHooks. A
 * pass-through interceptor is added first, then a logging interceptor that logs bodies or nothing
 * depending on the debug flag. When custom TLS is off, the builder also gets a socket factory
 * backed by the platform trust store and a custom hostname verifier. All three timeouts are set to
 * zero.
 */
package app.network10;

import android.content.Context;

import app.chat.protocol.Constants2;

import app.dns2.CustomDns;
import app.dns2.LoggingDns;
import app.dns2.SystemDns;

import app.live.dispatch.DiagnosticsInitializer;

import app.netcore.DnsResolver;

import app.net.PassThroughInterceptor;

import app.net.client2.NetworkHooks;

import com.normetra.lib.raynet.okhttp.connection.http.CustomHostnameVerifier;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Creates OkHttpClient builders with the configured DNS, TLS, logging and timeout setup.
 */
public final class HttpClientFactory {
    public final boolean useCustomTls;
    public final DnsResolver dnsResolver;
    public volatile OkHttpClient cachedClient;

    public HttpClientFactory(Context context, boolean useCustomTls, DnsResolver dnsResolver) {
        this.useCustomTls = useCustomTls;
        this.dnsResolver = dnsResolver;
    }

    public final OkHttpClient.Builder createBuilder() {
        OkHttpClient.Builder okhttp3Builder = new OkHttpClient.Builder();

        // Create DNS based on configuration
        Dns dns;
        if (dnsResolver != null) {
            dns = new CustomDns(dnsResolver);
        } else {
            dns = new SystemDns();
        }
        // The logging wrapper is applied before NetworkHooks, so whatever NetworkHooks returns is
        // what the builder uses.
        dns = NetworkHooks.resolveDns(new LoggingDns(dns));
        okhttp3Builder.dns(dns);
        okhttp3Builder.addInterceptor(new PassThroughInterceptor());

        if (!useCustomTls) {
            try {
                SslUtils.PlatformTrustManager trustManager = new SslUtils.PlatformTrustManager();
                SSLSocketFactory sslSocketFactory = SslUtils.createSocketFactory(trustManager);
                // createSocketFactory returns null when context setup fails; the builder then
                // keeps its default socket factory, but the hostname verifier below is still
                // installed.
                if (sslSocketFactory != null) {
                    okhttp3Builder.sslSocketFactory(sslSocketFactory, trustManager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            okhttp3Builder.hostnameVerifier(new CustomHostnameVerifier());
        }

        HttpLoggingInterceptor log = new HttpLoggingInterceptor(new DiagnosticsInitializer());
        if (Constants2.debugEnabled) {
            // Debug mode: enable detailed logging
            log.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            // Otherwise: disable logging
            log.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        okhttp3Builder.addInterceptor(log);

        // In OkHttp a zero timeout means no timeout, so connects, reads and writes can wait
        // indefinitely.
        okhttp3Builder.connectTimeout(0L, TimeUnit.MILLISECONDS)
                .readTimeout(0L, TimeUnit.MILLISECONDS)
                .writeTimeout(0L, TimeUnit.MILLISECONDS);

        return okhttp3Builder;
    }
}
