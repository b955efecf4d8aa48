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

    /** The game bridge's form: its event key joins the page's extra values, under the key sendEvent reads. */
    public RequestPayload(String event, Map params) {
        Map<String, Object> all = params != null ? new java.util.LinkedHashMap<String, Object>(params) : new java.util.LinkedHashMap<String, Object>();
        all.put(app.util3.AppUtils.unscramble("faekbdcdeI"), event);
        this.params = all;
    }
}
