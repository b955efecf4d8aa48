package app.io;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.query.HexXorDecoder;

/**
 * Decodes the values of an install-referrer query with the referrer's hex decoder, for
 * VersionedQueryParams (one value) and JsonQueryParams (a JSON object of values).
 */
public final class UnixSocketIo {
    private UnixSocketIo() {
    }

    /**
     * The decoded value; a value that isn't the decoder's hex form (a plain "google-play", say)
     * stays as it came.
     */
    public static String decodeValue(String value, HexXorDecoder decoder) {
        if (value == null) {
            return null;
        }
        try {
            return decoder.decode(value);
        } catch (IllegalArgumentException e) {
            // NumberFormatException, for a pair that isn't hex, is an IllegalArgumentException too.
            return value;
        }
    }

    /** Each entry of the JSON object, the key lower-cased as VersionedQueryParams keeps them. */
    public static HashMap parseJsonMap(String json, HexXorDecoder decoder) {
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = JSON.parseObject(json);
        if (object == null) {
            return map;
        }
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            Object value = entry.getValue();
            String decoded = value == null ? null : decodeValue(String.valueOf(value), decoder);
            if (decoded != null) {
                map.put(entry.getKey().toLowerCase(Locale.getDefault()), decoded);
            }
        }
        return map;
    }
}
