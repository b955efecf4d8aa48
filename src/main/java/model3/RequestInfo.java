/*
 * Immutable record of one request: URL, headers, status, body and request id.
 */
package model3;

import java.util.Map;

public final class RequestInfo {
    public final int status;
    public final String url;
    public final String body;
    public final String requestId;
    public final Map<String, Object> headers;

    /**
     * The constructor takes url, headers, status, body, requestId, an order that differs from the
     * fields.
     */
    public RequestInfo(String url, Map headers, int status, String body, String requestId) {
        this.status = status;
        this.url = url;
        this.body = body;
        this.requestId = requestId;
        this.headers = headers;
    }
}
