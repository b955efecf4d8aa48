/*
 * Reads and writes entries in one private SharedPreferences file whose name is the same fixed
 * string used for the log tag. putPreference stores a value by its runtime type and applies the
 * change asynchronously, while getPreference reads a string.
 */
package app.identity;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.util3.AppUtils;

public final class PreferenceStore {
    public static final Logger.LogTag LOG_TAG = new Logger.LogTag(AppUtils.unscramble("poafc_ngyi"));

    public static void putPreference(Context context, Object value, String key) {
        // A null value is ignored, so any existing entry stays unchanged.
        if (!(value == null)) {
            SharedPreferences sharedPref = context.getSharedPreferences(AppUtils.unscramble("poafc_ngyi"), Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPref.edit();
            String message = AppUtils.unscramble("pe tk:uy") + key + AppUtils.unscramble(",eo:t jcb") + value;
            Logger.info(LOG_TAG, message);
            if (value instanceof String) {
                edit.putString(key, (String) value);
            } else if (value instanceof Integer) {
                edit.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                edit.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                edit.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                edit.putLong(key, (Long) value);
            } else {
                // Any other type, such as Double, is stored as its toString() text and must be
                // read back with getString.
                String text = value.toString();
                edit.putString(key, text);
            }

            // apply() updates memory at once and writes to disk in the background, so no result or
            // failure is reported back.
            edit.apply();
        }
    }

    public static String getPreference(Application application, String provider, String key) {
        SharedPreferences prefs = application.getSharedPreferences(AppUtils.unscramble("poafc_ngyi"), Context.MODE_PRIVATE);
        // provider is the key looked up, and key is the default returned when that entry is
        // absent. An entry stored as a non-string type makes getString throw ClassCastException.
        return prefs.getString(provider, key);
    }
}
