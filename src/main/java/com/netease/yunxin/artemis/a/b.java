/*
 * Computes message digests and returns them as lowercase hex strings. Both public overloads get an
 * algorithm name from AppUtils.unscramble and hand it to the private a(String, byte[]). That
 * method does the hashing and builds the hex string with the shared char table a.
 */
package com.netease.yunxin.artemis.a;

import app.imageload.GlideOptionsFactory;

import java.security.MessageDigest;

import app.util3.AppUtils;

/**
 * 摘要与哈希工具类.
 * <p>
 * 提供基于SHA-1与MD5算法的摘要计算能力.
 */
public final class b {

    /**
     * 将三个参数组合后按SHA-1算法计算并返回摘要
     * (以小写十六进制字符串的形式).
     *
     * @param appKey    第一个参数
     * @param curTime   第二个参数
     * @param checkSum  第三个参数
     * @return 摘要, 组合结果为null时返回null
     */
    public static String a(String appKey, String curTime, String checkSum) {
        final String sha1 = AppUtils.unscramble("sha1");
        // GlideOptionsFactory.concat joins the three values, and a null join yields null instead
        // of a digest.
        String phrase = GlideOptionsFactory.concat(appKey, curTime, checkSum);
        // getBytes() uses the platform default charset, so the same non-ASCII input can hash
        // differently under different default charsets.
        return phrase == null ? null : a(sha1, phrase.getBytes());
    }

    /**
     * 将字节数组按MD5算法计算并返回摘要签名
     * (以小写十六进制字符串的形式).
     *
     * @param bytes 字节数组
     * @return MD5摘要
     */
    public static String a(byte[] bytes) {
        return a(AppUtils.unscramble("m5d"), bytes);
    }

    /**
     * Null input returns null. Any digest failure, such as an algorithm name that the provider
     * does not know, is wrapped in a RuntimeException and rethrown.
     */
    private static String a(String algo, byte[] srcBytes) {
        if (srcBytes == null) {
            return null;
        } else {
            try {
                MessageDigest digester = MessageDigest.getInstance(algo);
                digester.update(srcBytes);
                byte[] digest = digester.digest();
                int dLen = digest.length;
                StringBuilder sb = new StringBuilder(dLen * 2);
                for (int i = 0; i < dLen; i++) {
                    // Each byte becomes two hex digits, high nibble first, and the & 0xf removes
                    // sign extension. Example: byte 0xA7 (-89) >> 4 gives -6, and -6 & 0xf gives
                    // 10, which is 'a'; -89 & 0xf gives 7, so the pair is "a7".
                    sb.append(a[(digest[i] >> 4) & 0xf]);
                    sb.append(a[digest[i] & 0xf]);
                }
                return sb.toString();
            } catch (Throwable t) {
                throw new RuntimeException(t);
            }
        }
    }

    private static final char[] a = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
}
