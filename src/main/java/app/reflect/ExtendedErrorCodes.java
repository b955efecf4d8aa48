/*
 * Table of Entry records with codes 1001 to 1010. The first eight are keyed by small integers and
 * the last two by the code itself. getName() reads a name by key. The table is filled once in the
 * constructor.
 */
package app.reflect;

import android.util.ArrayMap;

import app.util3.AppUtils;

import java.lang.reflect.Method;

public final class ExtendedErrorCodes {

    public final ArrayMap<Integer, Entry> entries = new ArrayMap<>();

    public final int firstExtraCode;
    public final int secondExtraCode;
    public final ArrayMap<String, Method> methods;
    public final Integer[] extraCodes;

    public ExtendedErrorCodes() {
        this.methods = new ArrayMap<>();
        // Keys 5 and 6 are kept in extraCodes and used as map keys below. The values 1009 and 1010
        // in the two int fields match the last two keys.
        Integer first = 5;
        Integer second = 6;
        this.extraCodes = (new Integer[]{first, second});
        this.firstExtraCode = 1009;
        this.secondExtraCode = 1010;
        final ArrayMap<Integer, Entry> arraymap = this.entries;
        arraymap.put(0, new Entry(1001, AppUtils.unscramble("qtku_wynniluoan")));
        arraymap.put(1, new Entry(1002, AppUtils.unscramble("qtcnieuetxlela_ly")));
        arraymap.put(2, new Entry(1003, AppUtils.unscramble("qtoid_layoug")));
        arraymap.put(3, new Entry(1004, AppUtils.unscramble("qtoir_layoup")));
        arraymap.put(4, new Entry(1005, AppUtils.unscramble("qtdyaabui_l")));
        arraymap.put(first, new Entry(1006, AppUtils.unscramble("qtrdy_lyiaevba_u")));
        arraymap.put(second, new Entry(1007, AppUtils.unscramble("qtwin_layoud")));
        // Key 7 is skipped, so entries.get(7) and getName(7) both give null.
        arraymap.put(8, new Entry(1008, AppUtils.unscramble("SuyegadiqeDtn__tcKitl")));
        arraymap.put(1009, new Entry(1009, AppUtils.unscramble("l_ialtoadlab_cuyq")));
        arraymap.put(1010, new Entry(1010, AppUtils.unscramble("relboaa_yt_umeqtdi")));
    }


    /**
     * Looks up by map key, not by Entry.code. getName(0) returns the name stored with code 1001,
     * and getName(1001) returns null. getName(1009) works because that key equals its code. The
     * int is boxed so that it matches the Integer keys.
     */
    public final String getName(int code) {
        Entry entry = this.entries.get(code);
        return entry != null ? entry.name : null;
    }



    public static final class Entry  {
       public final int code;
       public final String name;

       public Entry(int code, String name) {

          this.code = code;
          this.name = name;
       }


    }
 }
