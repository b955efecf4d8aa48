/*
 * Keeps process-wide wallet and bank lists in static collections, and each write replaces the
 * earlier contents under a lock on that collection. Wallet lists overwrite one shared list. Bank
 * lists are stored per key as a full list and a popular list, and calls with an empty or null key
 * are ignored. Each entry is stored as a new Walts or NBModel built from the caller's element.
 */
package app.pay7;

import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.NBModel;
import com.renvero.yapsdk.yap.model.Walts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/// In-memory cache for bank and wallet list results.
public final class ListCache {

    public static final ArrayList<Walts> waltsCache = new ArrayList<>();

    public static final ArrayList<Walts> pendingWalts = new ArrayList<>();

    public static final HashMap<String, ArrayList<NBModel>> allListsByKey = new HashMap<>();

    public static final HashMap<String, ArrayList<NBModel>> popularListsByKey = new HashMap<>();

    /**
     * A null list throws at the loop after waltsCache has already been cleared.
     */
    public static void cacheWalts(List<Walts> list) {
        synchronized (waltsCache) {
            waltsCache.clear();
            for (Walts w : list) {
                waltsCache.add(new Walts(w));
            }
        }
    }

    public static void cachePopularList(String key, List<NBModel> list) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        synchronized (popularListsByKey) {
            ArrayList safe = new ArrayList();
            for(NBModel nb : list) {
                safe.add(new NBModel( nb));
            }
            popularListsByKey.put(key, safe);
        }
    }

    public static void cacheAllList(String key, List<NBModel> list) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        synchronized (allListsByKey) {
            ArrayList list2 = new ArrayList();
            for(NBModel nb : list){
                list2.add(new NBModel( nb));
            }
            allListsByKey.put(key, list2);
        }
    }
}
