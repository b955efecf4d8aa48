package app.query;

import app.util3.AppUtils;

import app.chat.compose.ComposeUtilsKt;

import kotlin.text.Charsets;

public final class HexXorDecoder {
    /**
     * The input must be an even-length hex string. Odd length throws IllegalArgumentException, and
     * a non-hex pair makes parseInt throw NumberFormatException. For example, "4a" becomes byte
     * 0x4a.
     */
    public final String decode(String value) {
        int length = value.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException(AppUtils.unscramble("Ht ou htxn mfaegdrr abasd s chcsroeeinr"));
        }
        byte[] encrypted = new byte[length / 2];
        int i = 0;
        while (i < length) {
            int next = i + 2;
            String hexPair = value.substring(i, next);
            kotlin.text.CharsKt.checkRadix(16);
            encrypted[i / 2] = (byte) Integer.parseInt(hexPair, 16);
            i = next;
        }
        // Simple XOR decode
        byte[] key = AppUtils.unscramble("Kft!ooIin!amnyre").getBytes(Charsets.UTF_8);
        byte[] out = new byte[encrypted.length];
        for (int j = 0; j < encrypted.length; j++) {
            // Byte j is XORed with key byte j modulo the key length, so the key repeats across
            // longer input.
            out[j] = (byte) (encrypted[j] ^ key[j % key.length]);
        }
        return new String(out, Charsets.UTF_8);
    }
}
