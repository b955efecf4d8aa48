package app.typeface;

import static app.util3.AppUtils.unscramble;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;


import java.util.HashMap;

/**
 * Loads typefaces and caches them by path.
 */
public final class TypefaceLoader {

    /**
     * Maps path to typeface. A failed load is stored as null.
     */
    public static final HashMap typefaceCache = new HashMap();

    /**
     * Loads a typeface from a file or from the assets, caching the result.
     *
     * @param assetManager The asset manager to obtain the asset.
     * @param path The path of the typeface; an absolute path is read from a file.
     *
     * @return typeface, or null if it could not be loaded
     */
    public static Typeface loadTypeface(AssetManager assetManager, String path) {
        // The lock makes each path load at most once across threads.
        synchronized (typefaceCache) {
            try {
                if (!typefaceCache.containsKey(path)) {
                    Typeface createFromAsset;
                    // A leading slash means a file path; anything else is an asset name.
                    if (path.startsWith(unscramble("/"))) {
                        createFromAsset = Typeface.createFromFile(path);
                    } else {
                        createFromAsset = Typeface.createFromAsset(assetManager, path);
                    }
                    typefaceCache.put(path, createFromAsset);
                    return createFromAsset;
                }
            } catch (Exception e) {
                Log.w(unscramble("Cgyrlhpaial"), unscramble("C tsrnesot fceaa' eat rm") + path + unscramble(".ee  e cctdeek asno al.suatrhi reienaupeanydt oh   msf a pMvrh"), e);
                // Because a null is stored, containsKey is true afterwards, and later calls return
                // null without retrying.
                typefaceCache.put(path, (Typeface) null);
                return null;
            }
            return (Typeface) typefaceCache.get(path);
        }
    }
}
