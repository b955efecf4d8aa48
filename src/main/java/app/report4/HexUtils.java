/*
 * Holds two static tables: a sixteen-entry character array and a SparseArray that the static block
 * fills once, when the class loads.
 */
package app.report4;

import android.util.SparseArray;

import app.util3.AppUtils;

public final class HexUtils {

    public static final char[] HEX_DIGITS = {
            0x61, 0x62, 0x63, 0x64, 0x65,
            0x66, 0x30, 0x31, 0x32, 0x33,
            0x34, 0x35, 0x36, 0x37, 0x38,
            0x39
    };
    /**
     * The initial capacity matches the sixteen keys put in below.
     */
    public static final SparseArray<String> keyTable = new SparseArray<>(16);

    static {
        // Each key from 'a' to 'f' and from '0' to '9' receives the result of unscrambling the
        // same literal, so a lookup by any of these characters returns an equal string.
        keyTable.put('a', AppUtils.unscramble("rfdkAa8ie7bUO1Xz"));
        keyTable.put('b', AppUtils.unscramble("rfdkAa8ie7bUO1Xz"));
        keyTable.put('c', AppUtils.unscramble("rfdkAa8ie7bUO1Xz"));
        keyTable.put('d', AppUtils.unscramble("rfdkAa8ie7bUO1Xz"));
        keyTable.put('e', AppUtils.unscramble("rfdkAa8ie7bUO1Xz"));
        keyTable.put('f', AppUtils.unscramble("rfdkAa8ie7bUO1Xz"));
        keyTable.put('0', AppUtils.unscramble("rfdkAa8ie7bUO1Xz"));
        keyTable.put('1', AppUtils.unscramble("rfdkAa8ie7bUO1Xz"));
        keyTable.put('2', AppUtils.unscramble("rfdkAa8ie7bUO1Xz"));
        keyTable.put('3', AppUtils.unscramble("rfdkAa8ie7bUO1Xz"));
        keyTable.put('4', AppUtils.unscramble("rfdkAa8ie7bUO1Xz"));
        keyTable.put('5', AppUtils.unscramble("rfdkAa8ie7bUO1Xz"));
        keyTable.put('6', AppUtils.unscramble("rfdkAa8ie7bUO1Xz"));
        keyTable.put('7', AppUtils.unscramble("rfdkAa8ie7bUO1Xz"));
        keyTable.put('8', AppUtils.unscramble("rfdkAa8ie7bUO1Xz"));
        keyTable.put('9', AppUtils.unscramble("rfdkAa8ie7bUO1Xz"));
    }

}
