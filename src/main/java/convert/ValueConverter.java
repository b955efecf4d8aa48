package convert;

import json.JsonArrayReader;
import json.JsonArrayWrapper;
import json.JsonObjectAccess;
import json.JsonObjectWrapper;
import json.JsonType;
import json.JsonValue;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a value that the json wrappers hold as the type a caller asks for. Numbers convert between
 * each other, text is parsed, and a value that does not convert gives the default or null.
 */
public final class ValueConverter {
    private ValueConverter() {
    }

    /** A JsonValue is read through the value it holds. */
    private static Object unwrap(Object value) {
        return value instanceof JsonValue ? ((JsonValue) value).getValue() : value;
    }

    /** The value as a JSON object: wrappers as they are, org.json objects wrapped, text parsed; else null. */
    public static JsonObjectAccess toJsonObject(Object value) {
        Object v = unwrap(value);
        if (v instanceof JsonObjectAccess) {
            return (JsonObjectAccess) v;
        }
        if (v instanceof JSONObject) {
            return new JsonObjectWrapper((JSONObject) v);
        }
        if (v instanceof String) {
            return JsonObjectWrapper.parse((String) v, false);
        }
        return null;
    }

    /**
     * The value as a JSON array: wrappers as they are, org.json arrays wrapped, text parsed. Any
     * other value gives a new empty array when createIfMissing is set, else null.
     */
    public static JsonArrayReader toJsonArrayOrEmpty(Object value, boolean createIfMissing) {
        Object v = unwrap(value);
        if (v instanceof JsonArrayReader) {
            return (JsonArrayReader) v;
        }
        if (v instanceof JSONArray) {
            return new JsonArrayWrapper((JSONArray) v);
        }
        if (v instanceof String) {
            try {
                return new JsonArrayWrapper(new JSONArray((String) v));
            } catch (Exception e) {
                // Not an array's text: handled below like any other value.
            }
        }
        return createIfMissing ? JsonArrayWrapper.empty() : null;
    }

    /** Text as it is; numbers, booleans, objects and arrays as their JSON text; Null and Invalid give null. */
    public static String toStringOrNull(Object value) {
        Object v = unwrap(value);
        JsonType type = JsonType.typeOf(v);
        if (type == JsonType.Null || type == JsonType.Invalid) {
            return null;
        }
        return v instanceof String ? (String) v : v.toString();
    }

    /** A boolean, or the text true or false in any case; else defaultValue. */
    public static Boolean toBooleanOrDefault(Object value, Boolean defaultValue) {
        Object v = unwrap(value);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof String) {
            String text = ((String) v).trim();
            if (text.equalsIgnoreCase(Boolean.TRUE.toString())) {
                return Boolean.TRUE;
            }
            if (text.equalsIgnoreCase(Boolean.FALSE.toString())) {
                return Boolean.FALSE;
            }
        }
        return defaultValue;
    }

    /** A number, or text that parses as one; else defaultValue. */
    public static Double toDoubleOrDefault(Object value, Double defaultValue) {
        Object v = unwrap(value);
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        if (v instanceof String) {
            try {
                return Double.parseDouble(((String) v).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /** A number, cut to a whole one, or text that parses as one; else defaultValue. */
    public static Long toLongOrDefault(Object value, Long defaultValue) {
        Double number = toDoubleOrDefault(value, null);
        if (number == null || number.isNaN() || number.isInfinite()) {
            return defaultValue;
        }
        Object v = unwrap(value);
        // Whole numbers keep every digit; a fraction is cut towards zero.
        return v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte
                ? Long.valueOf(((Number) v).longValue())
                : Long.valueOf(number.longValue());
    }

    /** As toLongOrDefault, as an int; null when the value is no number. */
    public static Integer toIntOrNull(Object value) {
        Long number = toLongOrDefault(value, null);
        return number == null ? null : Integer.valueOf(number.intValue());
    }

    /**
     * Equality of two JSON values, each read through the JsonValue that may hold it: numbers by
     * their value (1 equals 1.0), objects and arrays by their wrappers' equality, anything else by
     * equals.
     */
    public static boolean looseEquals(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        Object x = unwrap(a);
        Object y = unwrap(b);
        if (x instanceof Number && y instanceof Number) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue()) == 0;
        }
        if (x instanceof JSONObject) {
            x = new JsonObjectWrapper((JSONObject) x);
        }
        if (y instanceof JSONObject) {
            y = new JsonObjectWrapper((JSONObject) y);
        }
        if (x instanceof JSONArray) {
            x = new JsonArrayWrapper((JSONArray) x);
        }
        if (y instanceof JSONArray) {
            y = new JsonArrayWrapper((JSONArray) y);
        }
        return x.equals(y);
    }
}
