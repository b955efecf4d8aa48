/*
 * Forwards each request down the chain and returns the response exactly as received.
 */
package app.network3;

import app.util3.AppUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ResponseInterceptor implements Interceptor {

    public ResponseInterceptor() {
        // Charset.forName throws for an unsupported name, so a bad name would fail construction.
        Charset.forName(AppUtils.unscramble("UT-8F"));
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = chain.proceed(request);
        response.request();

        return response;
    }

}
