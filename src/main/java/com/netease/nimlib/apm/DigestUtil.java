/*
 * Builds a lowercase hex SHA-1 signature from content, nonce, timestamp and key joined with no
 * separators, in that order.
 */
package com.netease.nimlib.apm;

import static app.util3.AppUtils.unscramble;

import java.security.MessageDigest;

/**
 * 签名工具
 */
public class DigestUtil {

    private static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String sha1Sign(String content, String nonce, String timestamp, String appSecret){
        // Java string concatenation turns any null part into the text null, so value is never null
        // here.
        return digest(unscramble("sha1"), content + nonce + timestamp + appSecret);
    }

    private static String digest(String algorithm, String value)
    {
        if (value == null) {
            return null;
        }
        try
        {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            // Bytes come from the platform default charset.
            md.update(value.getBytes());
            byte[] bytes = md.digest();
            return toHex(bytes);
        }
        catch (Exception e)
        {
            // The checked NoSuchAlgorithmException is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes two lowercase hex characters per byte, so a 20-byte SHA-1 digest gives 40 characters.
     * The & 0x0f removes sign extension: byte 0xAB (-85) >> 4 is -6, and -6 & 0x0f is 10, giving
     * 'a', then the low nibble gives 'b'.
     */
    private static String toHex(byte[] bytes)
    {
        int          l  = bytes.length;
        StringBuilder sb = new StringBuilder(2 * l);

        for (int i = 0; i < l; i++) {
            sb.append(HEX_DIGITS[(bytes[i] >> 4) & 0x0f]);
            sb.append(HEX_DIGITS[bytes[i] & 0x0f]);
        }

        return sb.toString();
    }
}
