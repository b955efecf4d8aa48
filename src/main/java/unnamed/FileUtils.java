/*
 * Static file helpers: a fixed twelve-entry string map, reading a whole file into memory, hashing
 * a file or a string into hex text, and deleting a file or a directory tree. The file readers
 * report missing files and I/O errors by returning null or a fallback value instead of throwing,
 * so callers must check the result.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import app.util3.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public final class FileUtils {

    /**
     * Double-brace initialisation builds an anonymous HashMap subclass that is filled once when
     * the class loads. Keys and values are unscrambled at that time, and a repeated key would keep
     * only its last value.
     */
    public static final HashMap<String, String> lookupMap = new HashMap<String, String>() {{
        put(AppUtils.unscramble("ttx"), AppUtils.unscramble("tpea/tlnxi"));
        put(AppUtils.unscramble("html"), AppUtils.unscramble("thxlme/tt"));
        put(AppUtils.unscramble("css"), AppUtils.unscramble("tctx/ses"));
        put(AppUtils.unscramble("js"), AppUtils.unscramble("acnapi/cporavlsipttaij"));
        put(AppUtils.unscramble("pgn"), AppUtils.unscramble("i/agnmepg"));
        put(AppUtils.unscramble("jgp"), AppUtils.unscramble("i/mpegjgae"));
        put(AppUtils.unscramble("gfi"), AppUtils.unscramble("i/afimegg"));
        put(AppUtils.unscramble("webp"), AppUtils.unscramble("i/meegwpab"));
        put(AppUtils.unscramble("m3p"), AppUtils.unscramble("a/upoimgde"));
        put(AppUtils.unscramble("m4p"), AppUtils.unscramble("v/d4piome"));
        put(AppUtils.unscramble("json"), AppUtils.unscramble("acnnajl/iooisptp"));
        put(AppUtils.unscramble("atasl"), AppUtils.unscramble("acnai/pisolltptaa"));
    }};

    /**
     * Returns the file's full contents, or null when the file does not exist or reading fails; a
     * null file throws NullPointerException at exists().
     */
    public static byte[] readBytes(File file) {
        if (!file.exists()) return null;

        // Files.readAllBytes needs API 26 (O); older devices copy through a 4096-byte buffer
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            try {
                return Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                Log.e(AppUtils.unscramble("FtlsliUie"), AppUtils.unscramble("F.Atr rl :eyoseilrBereldsa") + e.getMessage());
                return null;
            }
        } else {

            FileInputStream fis = null;
            ByteArrayOutputStream bos = null;

            try {
                fis = new FileInputStream(file);
                bos = new ByteArrayOutputStream();

                byte[] buffer = new byte[4096];
                int bytesRead;
                // read returns -1 only at end of file, and only the bytesRead bytes are copied, so
                // a short final read of 100 bytes adds just 100.
                while ((bytesRead = fis.read(buffer)) != -1) {
                    bos.write(buffer, 0, bytesRead);
                }

                return bos.toByteArray();
            } catch (Exception e) {
                Log.e(AppUtils.unscramble("FtlsliUie"), AppUtils.unscramble("rlepr lC :BmoAaesrodreatty") + e.getMessage());
                return null;
            } finally {
                // Both streams are closed in finally even after a failed read. An error while
                // closing is only logged, and the return value already chosen stands.
                try {
                    if (fis != null) fis.close();
                    if (bos != null) bos.close();
                } catch (IOException e) {
                    Log.e(AppUtils.unscramble("FtlsliUie"), AppUtils.unscramble("c arlte roers: mrseo") + e.getMessage());
                }
            }
        }
    }

    public static String digestFile(File file) {
        // Missing paths and directories get the same fallback value as a hashing error.
        if (!file.exists() || !file.isFile()) {
            return AppUtils.unscramble("");
        }
        MessageDigest digest;
        byte[] buffer = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance(AppUtils.unscramble("M5D"));
            try (FileInputStream fis = new FileInputStream(file)) {
                // Streams the file 1024 bytes at a time, so memory use does not grow with file
                // size.
                while ((len = fis.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
            }
        } catch (Exception e) {
            AppUtils.unscramble("fmri5rd e e olr");
            e.getMessage();
            return AppUtils.unscramble("");
        }

        byte[] bytes = digest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 0xFF maps a negative byte into 0 to 255, and padding adds a leading
            // zero, so each byte gives two hex digits: 0x0A becomes 0a and -1 becomes ff.
            String hex = Integer.toHexString(aByte & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Encodes the string with the platform default charset before hashing; a null argument throws
     * NullPointerException at getBytes.
     */
    public static String digestString(String phoneNo) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance(AppUtils.unscramble("M5D"));
        } catch (NoSuchAlgorithmException e) {
            AppUtils.unscramble("M\u9519\u51fa\uff1a5 D");
            e.getMessage();
            return AppUtils.unscramble("");
        }
        byte[] digest = messageDigest.digest(phoneNo.getBytes());
        StringBuilder hexString = new StringBuilder();
        for (byte b : digest) {
            String hex = String.format(AppUtils.unscramble("%02x"), b);
            hexString.append(hex);
        }
        return hexString.toString();
    }

    /**
     * Deletes children depth first because File.delete fails on a non-empty directory. The result
     * reports only whether the top-level entry was removed, and a null or missing file returns
     * false.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) return false;

        if (file.isDirectory()) {
            // listFiles returns null when the path cannot be listed; in that case only the final
            // delete is tried.
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteRecursively(child);
                }
            }
        }

        return file.delete();
    }
}
