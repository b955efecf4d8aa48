/*
 * OkHttp interceptor that passes each request through unchanged. When proceeding throws, it
 * returns a built 400 response instead of letting the exception reach the caller. The exception
 * message goes into both the body and the status message, and the status message also carries the
 * request host.
 */
package network;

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
        Request originalRequest = chain.request();
        Response response;
        try {
            response = chain.proceed(originalRequest);
        } catch (Exception e) {
            // Turn a failed call into a synthetic 400 response instead of propagating the exception
            MediaType mediaType = MediaType.Companion.get(
                    AppUtils.unscramble("acnnruptsatl/hfa;=ispcitoje8o-")
            );
            // The body is a fixed prefix followed by the exception message. A null message is
            // appended as the text null.
            ResponseBody responseBody = ResponseBody.Companion.create(
                    mediaType,
                    AppUtils.unscramble("") + e.getMessage()
            );

            // Uses the original request and HTTP/1.1 so callers see an ordinary failed response.
            // Code 400 makes isSuccessful() return false.
            response = new Response.Builder()
                    .code(400)
                    .message(String.format(AppUtils.unscramble("%Et%>isesp=:n=cox"), chain.request().url().host(), e.getMessage()))
                    .request(originalRequest)
                    .body(responseBody)
                    .protocol(Protocol.HTTP_1_1)
                    .build();
        }
        return response;
    }
}
