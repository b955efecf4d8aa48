/*
 * Stores string values in one private SharedPreferences file; both methods open the same file
 * name, so they see each other's keys.
 */
package unnamed;

import android.content.Context;

import util.AppUtils;

public final class Prefs {
    public static void putPref(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk asynchronously.
        context.getSharedPreferences(AppUtils.unscramble("QuuuNDmKxtneSas"), Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getPref(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(AppUtils.unscramble("QuuuNDmKxtneSas"), Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
