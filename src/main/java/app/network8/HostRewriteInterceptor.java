/*
 * OkHttp interceptor that, while its DownloadTask reports running, sends each request to the host
 * returned by getTag(), keeping scheme, path and query. Otherwise requests pass through untouched.
 */
package app.network8;

import java.io.IOException;

import app.netcore.DownloadTask;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Host 重写实现
 */
public final class HostRewriteInterceptor implements Interceptor {

    public final DownloadTask rules;

    public HostRewriteInterceptor(DownloadTask rules) {
        this.rules = rules;
        // The task is started once, here in the constructor. intercept only checks isRunning on
        // each call and never starts or stops it.
        rules.start();
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request.url().host();

        if (!rules.isRunning()) {
            return chain.proceed(request);
        }

        HttpUrl url = request.url()
                .newBuilder()
                .host(rules.getTag())
                .build();

        // 重写网址
        request = request.newBuilder()
                .url(url)
                .build();

        return chain.proceed(request);
    }
}
