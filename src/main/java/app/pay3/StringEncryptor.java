/*
 * Turns a string into Base64 ciphertext using a caller-supplied key and IV; SecureConfig calls it
 * when writing values that its decrypt method later reverses.
 */
package app.pay3;

import android.util.Base64;

import kotlin.text.Charsets;
import app.util3.AppUtils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 字符串加密工具类
 */
public final class StringEncryptor {

    /**
     * 字符串加密，含iv，结果为Base64（NO_WRAP）
     */
    public static String encrypt(String data, String key, String iv) throws Exception {
        Charset charset = Charsets.UTF_8;
        // Key and IV bytes come from Charsets.UTF_8, so their encoded lengths must fit the cipher
        // or init throws, and that exception reaches the caller.
        byte[] keyBytes = key.getBytes(charset);
        byte[] ivBytes = iv.getBytes(charset);

        Cipher cipher = Cipher.getInstance(AppUtils.unscramble("ABCdE/PgPdCaCn5Si/KS"));
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, AppUtils.unscramble("ASE"));
        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] encryptedBytes = cipher.doFinal(data.getBytes(Charset.forName(AppUtils.unscramble("ut-8f"))));
        // NO_WRAP keeps the output on one line with no trailing newline.
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
    }
}
