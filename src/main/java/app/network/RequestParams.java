/*
 * Mutable holder for one request's URL parts, callback, user token and headers, read by
 * HttpRequest when it builds and sends the call.
 */
package app.network;

import util.AppUtils;

import java.util.Map;

public final class RequestParams<T> {
    public String path;
    public String baseUrl;
    public ResultCallback<T> callback;
    public String userToken;
    /**
     * Must hold a mutable map before execute, because buildParams writes into it.
     */
    public Map<String, String> headers;

    public RequestParams() {
        this.path = AppUtils.unscramble("");
        this.baseUrl = AppUtils.unscramble("");
    }
}
