/*
 * Fills a fixed table from integer keys 0 to 5 to Entry records, each holding one of the codes 11
 * to 16 and a name. The methods map starts empty and nothing here adds to it.
 */
package app.reflect;

import android.util.ArrayMap;

import app.util3.AppUtils;

import java.lang.reflect.Method;

public final class EventCodes {

    public final ArrayMap<Integer, Entry> entries = new ArrayMap<>();
    public final ArrayMap<String, Method> methods = new ArrayMap<>();

    public EventCodes() {
        final ArrayMap<Integer, Entry> arraymap = this.entries;
        // Key k holds code 11 + k; for example, key 3 holds code 14. Any key outside 0 to 5
        // returns null from entries.get.
        Entry obj = new Entry(11, AppUtils.unscramble("l_ocdoelkoai_v"));
        arraymap.put(0, obj);
        ArrayMap<Integer, Entry> arraymap2 = this.entries;
        Entry obj2 = new Entry(12, AppUtils.unscramble("l_olcdia_eeoaivfrlu"));
        arraymap2.put(1, obj2);
        ArrayMap<Integer, Entry> arraymap3 = this.entries;
        Entry obj3 = new Entry(13, AppUtils.unscramble("l_oiomol_eeive_sicia_ndsvcrpoend"));
        arraymap3.put(2, obj3);
        ArrayMap<Integer, Entry> arraymap4 = this.entries;
        Entry obj4 = new Entry(14, AppUtils.unscramble("l_oiuaecyivo_bdsevld_ce"));
        arraymap4.put(3, obj4);
        ArrayMap<Integer, Entry> arraymap5 = this.entries;
        Entry obj5 = new Entry(15, AppUtils.unscramble("l_otfrl_rlac_oeavucedeuipia"));
        arraymap5.put(4, obj5);
        ArrayMap<Integer, Entry> arraymap6 = this.entries;
        Entry obj6 = new Entry(16, AppUtils.unscramble("l_ooaeve_riclldo_unaifceed"));
        arraymap6.put(5, obj6);
    }


    /**
     * Immutable pair of a code and a name, stored as a value in the entries map.
     */
    public static final class Entry  {

        public final int code;
        public final String name;

        public Entry(int code, String name) {
            this.code = code;
            this.name = name;
        }


    }
}
