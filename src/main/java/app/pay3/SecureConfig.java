/*
 * Keeps an encrypted key-value store in a fixed root directory with multi-process access enabled.
 * Constructing EncryptedConfig with a key and IV encrypts two fixed strings through
 * StringEncryptor and writes them under two fixed names. decrypt later reads a stored Base64 value
 * by name and reverses the cipher with the same key and IV held by the instance.
 */
package app.pay3;

import android.util.Base64;

import app.identity.Logger;
import app.prefs2.MmkvStore;
import kotlin.text.Charsets;
import app.util3.AppUtils;

import java.nio.charset.Charset;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密配置
 */
public final class SecureConfig {
    public static final Logger.LogTag logger = new Logger.LogTag(SecureConfig.class.getSimpleName());
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public static EncryptedConfig instance;

    public static final class EncryptedConfig extends MmkvStore {

        public final String key;
        public final String iv;
        public final String rootDir;
        public final boolean multiProcess;

        /**
         * Throws whatever StringEncryptor.encrypt throws, for example when the key or IV length
         * does not suit the cipher, so an unusable pair fails construction before anything is
         * written.
         */
        public EncryptedConfig(String key, String iv) throws Exception {
            this.key = key;
            this.iv = iv;
            // The overridden getters below return these fields, so the root directory and the
            // multi-process flag are the same for every instance.
            rootDir = AppUtils.unscramble("gy_s_rppafyee_kp");
            multiProcess = true;

            // 用传入的 key/iv 加密后写入存储
            String keyName = AppUtils.unscramble("gypkap_y_e");
            // putValue takes the Base64 ciphertext first and the entry name second.
            this.putValue(StringEncryptor.encrypt(AppUtils.unscramble("5rt6m897dnbz5ey4a2u55x6fdga6d0e4"), key, iv), keyName);
            String ivName = AppUtils.unscramble("gy_vipa_p");
            this.putValue(StringEncryptor.encrypt(AppUtils.unscramble("8645843518635765"), key, iv), ivName);
        }

        @Override
        public final String getRootDir() {
            return rootDir;
        }

        @Override
        public final boolean isMultiProcess() {
            return multiProcess;
        }

        /**
         * Returns null when nothing is stored under name, the plaintext when decryption succeeds,
         * and the unscrambled empty literal when any step throws, so only null marks a missing
         * entry.
         */
        public final String decrypt(String name) {
            String result = null;
            String value = this.getString(name, null);
            if (value != null) {
                Charset keyCharset = Charset.forName(AppUtils.unscramble("ASIIC"));
                // The key is encoded with the charset named here while the IV uses Charsets.UTF_8;
                // if either byte length does not fit the cipher, init throws and the fallback is
                // returned.
                byte[] keyBytes = this.key.getBytes(keyCharset);
                Charset charset = Charsets.UTF_8;
                byte[] ivBytes = iv.getBytes(charset);
                try {
                    SecretKeySpec keySpec = new SecretKeySpec(keyBytes, AppUtils.unscramble("ASE"));
                    Cipher cipher = Cipher.getInstance(AppUtils.unscramble("ABCdE/PgPdCaCn5Si/KS"));
                    IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
                    cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

                    // The stored text is Base64 without line wrapping, matching what
                    // StringEncryptor.encrypt produces.
                    byte[] encryptedBytes = Base64.decode(value, Base64.NO_WRAP);
                    byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
                    result = new String(decryptedBytes, charset);
                } catch (Exception e) {
                    e.printStackTrace();
                    result = AppUtils.unscramble("");
                }
            }
            return result;
        }
    }

}
