/*
 * Holds a hex digit alphabet ordered a to f then 0 to 9, and a map from each hex digit's character
 * code to one key string, both filled once when the class loads.
 */
package app.events;

import android.util.SparseArray;

import util.AppUtils;

/**
 * 加密表信息
 */
public final class CryptoTable {

    public static final char[] hexDigits = new char[]{'a', 'b', 'c', 'd', 'e', 'f', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

    public static final SparseArray<String> encodedKeys;

    static {

        encodedKeys = new SparseArray<>(16);

        final String key = AppUtils.unscramble("rfdkAa8ie7bUO1Xz");

        /**
         * a ~ f
         */
        for (int i = 97; i < 103; ++i) {
            // Codes 97 to 102 are a to f and 48 to 57 are 0 to 9, so all sixteen entries hold the
            // same key instance.
            encodedKeys.put(i, key);
        }

        /**
         * 0 ~ 9
         */
        for (int i = 48; i < 58; ++i) {
            encodedKeys.put(i, key);
        }
    }
}
