/*
 * Decrypts a string with a DES key built from a key string and a fixed IV, and decodes the
 * plaintext as text. On API 26 and above the input is decoded with java.util.Base64; older devices
 * pass it to a.a. A short key throws, empty or null input returns null, and any other failure
 * returns the input unchanged.
 */
package com.netease.yunxin.artemis.a;

import android.os.Build;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import app.util3.AppUtils;

/**
 * DES对称加解密工具类.
 * <p>
 * 基于{@code javax.crypto}实现DES/CBC算法的解密.
 */
public final class d {

    /**
     * 以DES算法解密字符串并将结果转换为字符串返回.
     *
     * @param keyBytes    密钥内容
     * @param encryptedStr    已加密字符串
     * @return 解密后的字符串, 解密失败时返回原字符串, 为空时返回null
     */
    public static String a(String keyBytes, String encryptedStr) {
        // A null key throws here before the try block is entered. DESKeySpec reads the first eight
        // key bytes, so keys shorter than eight characters are rejected up front.
        if (keyBytes.length() < 8) {
            throw new RuntimeException(AppUtils.unscramble("\u52a0k\u5c0f\u5931\u4e0d\u5bc6\u80fd\uff0c\u4f4d8\u8d25y\u4e8ee"));
        } else if (encryptedStr != null && !encryptedStr.isEmpty()) {
            try {
                final String unicode = AppUtils.unscramble("ut-8f");
                final String des = AppUtils.unscramble("DSE");
                DESKeySpec dks = new DESKeySpec(keyBytes.getBytes(unicode));
                SecretKey key = SecretKeyFactory.getInstance(des).generateSecret(dks);
                Cipher cipher = Cipher.getInstance(AppUtils.unscramble("DBCdE/PgPdCaCn5Si/KS"));
                IvParameterSpec iv = new IvParameterSpec(AppUtils.unscramble("16435827").getBytes(unicode));
                // Mode 2 is Cipher.DECRYPT_MODE, and the IV is the same fixed string on every
                // call.
                cipher.init(2, key, iv);
                // java.util.Base64 is available only from API 26, so older devices convert the
                // text to bytes through a.a.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedStr.getBytes(unicode))), unicode);
                } else {
                    byte[] txt = a.a(encryptedStr);
                    return new String(cipher.doFinal(txt), unicode);
                }
            } catch (Throwable t) {
                // A wrong key, bad padding or bad input returns the input as is, so the caller
                // gets a string back whether or not decryption succeeded.
                return encryptedStr;
            }
        } else {
            return null;
        }
    }
}
