/*
 * OkHttp interceptor that turns any Exception thrown further down the chain into a built response,
 * so callers receive a Response rather than an exception.
 */
package app.http;

import Hashing.LongHasher;
import app.util3.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ErrorResponseInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (Exception e) {
            String buildStackTrace = LongHasher.formatError("", new StringBuilder(), e);
            MediaType.Companion companion = MediaType.Companion;
            // The built response uses code 90000, a message formatted from the request host and
            // the exception message, and the formatted error text as its body, declared as
            // HTTP/1.1.
            return new Response.Builder().code(90000).message(String.format(AppUtils.unscramble("%Et%>isesp=:n=cox"), chain.request().url().host(), e.getMessage())).request(request).body(ResponseBody.Companion.create(buildStackTrace, companion.parse(AppUtils.unscramble("acnnruptsatl/hfa;=ispcitoje8o-")))).protocol(Protocol.HTTP_1_1).build();
        }
    }
}
