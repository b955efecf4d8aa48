/*
 * Builds a fixed table that maps small integer keys to Entry records, each pairing a code from
 * 1001 to 1008 with a name string. The table is filled once in the constructor and this class
 * never changes it afterwards. The methods map is created empty here.
 */
package app.reflect;

import android.util.ArrayMap;

import app.util3.AppUtils;

import java.lang.reflect.Method;

public final class ErrorCodes {

    public final ArrayMap<Integer, Entry> entries = new ArrayMap<>();
    public final ArrayMap<String, Method> methods = new ArrayMap<>();

    public ErrorCodes() {
        final ArrayMap<Integer, Entry> arraymap = this.entries;
        // Keys 0 to 6 hold codes 1001 to 1007, so key k holds code 1001 + k; for example, key 3
        // holds 1004.
        Entry xs = new Entry(1001, AppUtils.unscramble("lqtkaaunln_nuw_yotis"));
        arraymap.put(0, xs);
        ArrayMap<Integer, Entry> arraymap2 = this.entries;
        Entry xs2 = new Entry(1002, AppUtils.unscramble("lqtcn_ylsiluxtelataee_"));
        arraymap2.put(1, xs2);
        ArrayMap<Integer, Entry> arraymap3 = this.entries;
        Entry xs3 = new Entry(1003, AppUtils.unscramble("lqto_yalditogsa_u"));
        arraymap3.put(2, xs3);
        ArrayMap<Integer, Entry> arraymap4 = this.entries;
        Entry xs4 = new Entry(1004, AppUtils.unscramble("lqto_yalritopsa_u"));
        arraymap4.put(3, xs4);
        ArrayMap<Integer, Entry> arraymap5 = this.entries;
        Entry xs5 = new Entry(1005, AppUtils.unscramble("lqtdu_ty_ailbsaa"));
        arraymap5.put(4, xs5);
        ArrayMap<Integer, Entry> arraymap6 = this.entries;
        Entry xs6 = new Entry(1006, AppUtils.unscramble("lqtrdu_b_vaiayt_yslea"));
        arraymap6.put(5, xs6);
        ArrayMap<Integer, Entry> arraymap7 = this.entries;
        Entry xs7 = new Entry(1007, AppUtils.unscramble("lqtw_yalnitodsa_u"));
        arraymap7.put(6, xs7);
        ArrayMap<Integer, Entry> arraymap8 = this.entries;
        Entry xs8 = new Entry(1008, AppUtils.unscramble("Sauyegslentttl_Daii ctKqd_"));
        // Key 7 is skipped, so key 8 holds code 1008 and entries.get(7) returns null.
        arraymap8.put(8, xs8);
    }


    /**
     * Immutable pair of a numeric code and its name string, stored as a value in the entries map.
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
