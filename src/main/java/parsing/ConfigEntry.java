/*
 * Parses one JSON object into a named entry. The entry holds a value, a second string field with a
 * fallback, and a list of PathElement objects built from its path array.
 */
package parsing;

import app.util3.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigEntry {
    public final String name;
    public final String value;
    public final String defaultValue;
    public final ArrayList paths;

    public ConfigEntry(JSONObject json) throws JSONException {
        String nameKey = AppUtils.unscramble("name");
        // The name is required: getString throws JSONException when the key is missing, so
        // construction fails.
        this.name = json.getString(nameKey);
        String valueKey = AppUtils.unscramble("vauel");
        // Optional; optString yields an empty string when the key is absent.
        this.value = json.optString(valueKey);
        String defaultKey = AppUtils.unscramble("pttepa_yh");
        String defaultFallback = AppUtils.unscramble("auoslebt");
        // A missing key falls back to the second unscrambled string.
        this.defaultValue = json.optString(defaultKey, defaultFallback);
        ArrayList list = new ArrayList();
        String pathKey = AppUtils.unscramble("path");
        JSONArray arr = json.optJSONArray(pathKey);
        // No array gives an empty list; a non-object element makes getJSONObject throw, failing
        // the whole entry.
        if (arr != null) {
            int len = arr.length();
            for (int i = 0; i < len; ++i) {
                JSONObject obj = arr.getJSONObject(i);
                PathElement path = new PathElement(obj);
                list.add(path);
            }
        }
        this.paths = list;
    }
}
