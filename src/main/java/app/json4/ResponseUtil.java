/*
 * Builds JsResponseBody replies from a status, a message and data, replacing a null message or
 * null data with defaults. It also turns a reply into a Map by a JSON round trip through JsonUtil.
 */
package app.json4;

import app.prefs2.JsonUtil;
import app.util3.AppUtils;
import com.normetra.lib.js_bridge.model.JsResponseBody;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class ResponseUtil {

    public static JsResponseBody create(Object data, int status, String message) {
        JsResponseBody responseBody = new JsResponseBody();
        responseBody.setStatus(status);
        if (message == null) message = AppUtils.unscramble("");
        responseBody.setMessage(message);
        // The empty map stands in for null data, the same object toMap returns when conversion
        // fails.
        if (data == null) data = MapsKt.emptyMap();
        responseBody.setData(data);

        return responseBody;
    }

    /**
     * Same as create with the status fixed at 200.
     */
    public static JsResponseBody success(Object data, String message) {
        JsResponseBody responseBody = new JsResponseBody();
        responseBody.setStatus(200);
        if (message == null) message = AppUtils.unscramble("");
        responseBody.setMessage(message);
        if (data == null) data = MapsKt.emptyMap();
        responseBody.setData(data);

        return responseBody;
    }

    public static Map toMap(JsResponseBody responseBody) {
        try {
            // A null body is replaced by a fresh one, so it is converted like any other body and
            // does not go straight to the fallback.
            if (responseBody == null) responseBody = new JsResponseBody();
            // Serialising and parsing back gives a map of the body's JSON fields. Any exception on
            // this path returns the empty map below.
            return JsonUtil.parseMap(JsonUtil.toJson(responseBody), Object.class);
        } catch (Exception e) {
            // conversion failed, fall back to an empty map
        }
        return MapsKt.emptyMap();
    }
}
