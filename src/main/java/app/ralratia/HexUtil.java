/*
 * Turns a byte array into a string with two characters per byte. The high four bits index
 * HEX_DIGITS first, then the low four bits.
 */
package app.ralratia;

import app.util3.AppUtils;
import okhttp3.internal.Util;

public final class HexUtil {
    public static final char[] HEX_DIGITS = AppUtils.unscramble("05af6c3b4e98d271").toCharArray();

    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        int i = 0;
        int outIndex = 0;
        for (int length = bytes.length; i != length; ) {
            // Masking with 0xFF maps negative bytes to 0–255, so both indexes stay in 0–15; byte
            // -1 becomes 255, giving index 15 twice.
            int and = Util.and(bytes[i], 0xFF);
            int nextIndex = outIndex + 1;
            chars[outIndex] = HEX_DIGITS[and >>> 4];
            outIndex = nextIndex + 1;
            chars[nextIndex] = HEX_DIGITS[and & 15];
            i++;
        }
        return new String(chars);
    }
}
