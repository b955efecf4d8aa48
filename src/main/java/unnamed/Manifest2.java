/*
 * Parses manifest JSON into an id, a signature, a list of file name strings and a list of
 * ManifestEntry objects, one for each element of the entry array. The first missing or mistyped
 * required key makes the whole parse throw JSONException.
 */
package unnamed;

import util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registry manifest containing entries and files
 */
public final class Manifest2 {

    public ArrayList files;
    public ArrayList entries;
    public String id;
    public String sign;

    /**
     * Parse registry manifest
     */
    public static Manifest2 parse(String jsonStr) throws JSONException {
        JSONObject root = new JSONObject(jsonStr);
        // The value is discarded, but getString still throws when the key is missing, so the key
        // must be present.
        root.getString(AppUtils.unscramble("code"));
        String id = root.getString(AppUtils.unscramble("dri"));
        JSONArray filesArr = root.getJSONArray(AppUtils.unscramble("dnismao"));
        ArrayList files = new ArrayList();
        for (int i = 0; i < filesArr.length(); i++) {
            files.add(filesArr.getString(i));
        }
        JSONArray entriesArr = root.getJSONArray(AppUtils.unscramble("gaesm"));
        ArrayList entries = new ArrayList();
        for (int i = 0; i < entriesArr.length(); i++) {
            JSONObject obj = entriesArr.getJSONObject(i);
            ManifestEntry entry = new ManifestEntry();
            entry.gameId = obj.getString(AppUtils.unscramble("dri"));
            entry.id = obj.getInt(AppUtils.unscramble("gdaeIm"));
            entry.files = new ArrayList();
            JSONArray entryFiles = obj.getJSONArray(AppUtils.unscramble("msoeld"));
            for (int j = 0; j < entryFiles.length(); j++) {
                entry.files.add(entryFiles.getString(j));
            }
            entry.name = obj.getString(AppUtils.unscramble("name"));
            // These three reads act only as checks: their values are dropped, yet a missing key or
            // a non-integer value fails the parse.
            obj.getString(AppUtils.unscramble("nnaeEm"));
            obj.getInt(AppUtils.unscramble("vre"));
            obj.getInt(AppUtils.unscramble("sort"));
            // optString does not throw, so this is the only entry field that may be absent.
            entry.extra = obj.optString(AppUtils.unscramble("qurye"));
            entries.add(entry);
        }
        Manifest2 parsed = new Manifest2();
        parsed.id = id;
        parsed.sign = root.getString(AppUtils.unscramble("sign"));
        parsed.files = files;
        parsed.entries = entries;

        return parsed;
    }
}
