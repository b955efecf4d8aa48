/*
 * Decodes a Base64 string with the DEFAULT flag (0), then XORs each decoded byte with the key's
 * characters in turn, restarting at the key's first character after its last. The result is built
 * into a String with the platform default charset.
 */
package app.util3;

import android.util.Base64;

public final class XorCipher {
    public static final String logTag = AppUtils.unscramble("BntyriclpEeyttU");

    public static String decodeXor(String s, String k) {
        Logger2.instance.debug(logTag, "" + s);
        byte[] decoded = Base64.decode(s, 0);
        String base64Final = new String(decoded);
        Logger2.instance.debug(logTag, AppUtils.unscramble("") + base64Final);
        
        // The key must be non-empty whenever s decodes to at least one byte, or charAt(0) throws.
        int keyLen = k.length();
        int times = decoded.length;
        int baseKeyIndex = 0;
        
        for (int i = 0; i < times; i++) {
            if (baseKeyIndex >= keyLen) {
                baseKeyIndex = 0;
            }
            // The compound assignment keeps only the low 8 bits of the char. With a 3-character
            // key, bytes 0 to 4 use key positions 0, 1, 2, 0, 1.
            decoded[i] ^= k.charAt(baseKeyIndex);
            baseKeyIndex++;
        }
        return new String(decoded);
    }
}
