/*
 * Fixed table from integer keys to Entry records, each holding a code from 101 to 105 and a name
 * string. It is filled once in the constructor, and the methods map starts empty.
 */
package app.reflect;

import android.util.ArrayMap;

import app.util3.AppUtils;

import java.lang.reflect.Method;

public final class MethodTable {

    public final ArrayMap<Integer, Entry> entries = new ArrayMap<>();
    public final ArrayMap<String, Method> methods = new ArrayMap<>();

    public MethodTable() {
        final ArrayMap<Integer, Entry> arraymap = this.entries;
        // Keys are not contiguous and codes do not follow key order: key 4 holds 101, 6 holds 103,
        // 7 holds 105, 8 holds 104 and 13 holds 102. Any other key, such as 5, returns null.
        Entry obj = new Entry(101, AppUtils.unscramble("cc_goaoiajinc_ltefoinde_nhndne"));
        arraymap.put(4, obj);
        ArrayMap<Integer, Entry> arraymap2 = this.entries;
        Entry obj2 = new Entry(103, AppUtils.unscramble("cc_gnd_nneapnc__ohvioleddiipatnia"));
        arraymap2.put(6, obj2);
        ArrayMap<Integer, Entry> arraymap3 = this.entries;
        // The name is split over two literals, which are joined before unscrambling.
        Entry obj3 = new Entry(105, AppUtils.unscramble("cc_gnd" +
                "nnnonvclondienhaneehe__caam_laiit"));
        arraymap3.put(7, obj3);
        ArrayMap<Integer, Entry> arraymap4 = this.entries;
        Entry obj4 = new Entry(104, AppUtils.unscramble("cc_gndeecdlktavoie_n_nhtnniaonio"));
        arraymap4.put(8, obj4);
        ArrayMap<Integer, Entry> arraymap5 = this.entries;
        Entry obj5 = new Entry(102, AppUtils.unscramble("cc_gl_dsnnonipeanc_iseid_ceeaghtdc_ahnnterod"));
        arraymap5.put(13, obj5);
    }

    /**
     * Immutable pair of a code and a name, stored as a value in entries.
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
