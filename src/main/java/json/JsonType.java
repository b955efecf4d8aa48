package json;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The kind of a JSON value as the json wrappers hold it: a value of any other class is Invalid,
 * and Java null and JSON null are both Null.
 */
public enum JsonType {
    String,
    Boolean,
    Number,
    JsonObject,
    JsonArray,
    Null,
    Invalid;

    /**
     * The kind of {@code value}. A JsonValue is classified by the value it holds; the object and
     * array wrappers count as the JSON object and array they wrap.
     */
    public static JsonType typeOf(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return Null;
        }
        if (value instanceof JsonValue) {
            return typeOf(((JsonValue) value).getValue());
        }
        if (value instanceof java.lang.String) {
            return String;
        }
        if (value instanceof java.lang.Boolean) {
            return Boolean;
        }
        if (value instanceof java.lang.Number) {
            return Number;
        }
        if (value instanceof JSONObject || value instanceof JsonObjectAccess) {
            return JsonObject;
        }
        if (value instanceof JSONArray || value instanceof JsonArrayReader) {
            return JsonArray;
        }
        return Invalid;
    }
}
