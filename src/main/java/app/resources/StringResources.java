/*
 * Looks up strings in a primary or a fallback Resources set, held in static fields that callers
 * assign.
 */
package app.resources;

import android.content.res.Resources;

import app.util3.AppUtils;

public final class StringResources {
    public static boolean preferPrimary = true;
    public static Resources primaryResources;
    public static Resources fallbackResources;

    static {
        AppUtils.unscramble("RrarcaonueMsgsee");
    }

    /**
     * Gets a string resource.
     * @param id the ID of the string resource.
     * @return resolved string.
     */
    public static String getString(int id) {
        if (preferPrimary) {
            Resources r = primaryResources;
            return (r != null ? r : null).getString(id);
        }

        // With preferPrimary off, the fallback is tried first; a null fallback, a null result or
        // any exception drops through to primaryResources.
        try {
            Resources r = fallbackResources;
            String result = (r != null) ? r.getString(id) : null;
            return (result != null) ? result : primaryResources.getString(id);
        }
        catch (Exception e) {
            return primaryResources.getString(id);
        }
    }
}
