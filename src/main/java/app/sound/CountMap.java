/*
 * Holds four maps from Integer to count, plus text labels. increment adds one to a key's count, or
 * inserts 1 for a key not yet present.
 */
package app.sound;

import android.util.ArrayMap;

import app.util3.AppUtils;

public final class CountMap {
    public final ArrayMap<Integer, Integer> typeCounts = new ArrayMap<>();
    public final ArrayMap<Integer, Integer> codeCounts = new ArrayMap<>();
    public final ArrayMap<Integer, Integer> stateCounts = new ArrayMap<>();
    public final String mapName = AppUtils.unscramble("VASRteoerdeitrietuoaodp");
    public final ArrayMap<Integer, Integer> resultCounts = new ArrayMap<>();
    public String defaultLabelA = AppUtils.unscramble("uwonknn");
    public String defaultLabelB = AppUtils.unscramble("uwonknn");
    public String labelA;
    public String labelB;

    /**
     * The map is raw-typed, so an existing value must be a Number or the cast throws. Example: for
     * counts {3:2}, increment(map, 3) gives {3:3}, and increment(map, 5) adds {5:1}.
     */
    public static void increment(ArrayMap map, int key) {
        if (map.containsKey(key)) {
            Object current = map.get(key);
            int count = ((Number) current).intValue();
            map.put(key, count + 1);
        } else {
            map.put(key, 1);
        }
    }
}
