package requests;

import java.util.Map;

/**
 * The submitFeedbackId command's request: the page's parameters as sent, read by
 * SessionProvider.sendEvent (its feedback id and event key).
 */
public final class RequestPayload {
    public final Map<String, Object> params;

    public RequestPayload(Map params) {
        this.params = params;
    }
}
