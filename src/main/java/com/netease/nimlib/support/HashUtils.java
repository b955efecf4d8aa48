/*
 * Produces hex digest strings for strings, byte arrays, file paths and content URIs. Each uses a
 * MessageDigest whose algorithm name comes from AppUtils.unscramble, and HexUtils.toHexString
 * formats the result. hashString and hashBytes rethrow failures as RuntimeException. hashFile and
 * hashUri stream the input in 4096-byte chunks, report any failure as an EventType.HASH event
 * through ReportHelper, and return null.
 */
package com.netease.nimlib.support;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.util3.AppUtils;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.model.EventType;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * hash工具类
 */
public class HashUtils {
    /**
     * 获取字符串的hash串
     *
     * @param str 需要hash的内容
     */
    public static String hashString(String str) {
        // Null, empty or whitespace-only input returns null instead of hashing anything. For
        // example, "  " trims to length 0.
        if (str == null || str.trim().length() < 1) {
            return null;
        }

        String hash = null;
        try {
            // The bytes use the charset named by the unscrambled string. An unknown charset name
            // becomes an unchecked exception, so callers need no try block.
            hash = hashBytes(str.getBytes(AppUtils.unscramble("UT-8F")));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }

        return hash;
    }

    /**
     * 获取文件的hash串
     *
     * @param filePath 文件路径
     */
    public static String hashFile(String filePath) {
        BufferedInputStream bufInputStream = null;

        MessageDigest digest = null;
        String hash = null;

        try {
            digest = MessageDigest.getInstance(AppUtils.unscramble("M5D"));

            bufInputStream = new BufferedInputStream(new FileInputStream(filePath));
            byte[] buf = new byte[4096];
            int len = 0;
            // read returns -1 at end of stream, which ends the loop. Only the first len bytes of
            // buf are fed to the digest, because the last chunk is usually partial.
            while ((len = bufInputStream.read(buf)) > 0) {
                digest.update(buf, 0, len);
            }

            bufInputStream.close();
            hash = HexUtils.toHexString(digest.digest());
        } catch (Throwable e) {
            ReportHelper.sendEvent(EventType.HASH, filePath, (AppUtils.unscramble("Mee5lxi tmaeo5rfc S eDM,#inD=datetgp") + e));
            e.printStackTrace();
        } finally {
            if (bufInputStream != null) {
                try {
                    bufInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return hash;
    }

    /**
     * 二进制hash
     */
    public static String hashBytes(byte[] bytes) {
        try {
            // A new MessageDigest is made on each call because an instance holds running state
            // from update calls.
            MessageDigest digest = MessageDigest.getInstance(AppUtils.unscramble("M5D"));
            return HexUtils.toHexString(digest.digest(bytes));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * 获取实体的hash串
     *
     * @param ctx Context上下文
     * @param uri 路径
     */
    public static String hashUri(Context ctx, Uri uri) {
        ParcelFileDescriptor pfd = null;
        FileInputStream in = null;

        MessageDigest digest = null;
        String hash = null;

        try {
            digest = MessageDigest.getInstance(AppUtils.unscramble("M5D"));

            ContentResolver cr = ctx.getContentResolver();
            // The descriptor is opened read-only through the ContentResolver, so any URI the
            // resolver can open may be hashed.
            pfd = cr.openFileDescriptor(uri, AppUtils.unscramble("r"));

            // Returns early without hashing. The finally block still runs, but both handles are
            // null or unopened at this point.
            if (pfd == null) {
                return AppUtils.unscramble("");
            }

            in = new FileInputStream(pfd.getFileDescriptor());
            byte[] buf = new byte[4096];
            int len = 0;
            while ((len = in.read(buf)) > 0) {
                digest.update(buf, 0, len);
            }

            in.close();
            hash = HexUtils.toHexString(digest.digest());
        } catch (Throwable e) {
            LogFacade.logVerbose(AppUtils.unscramble("M5D"), AppUtils.unscramble("giirU oMerr5teD rs"), e);
            // A null uri is replaced with a fixed label so the report never calls toString on
            // null.
            ReportHelper.sendEvent(EventType.HASH, ((uri != null) ? uri.toString() : AppUtils.unscramble("usl ilurin ")), (AppUtils.unscramble("MeMa,p #iixo5DetD5e=rcgl dUnitfe ") + e));
        } finally {
            // The stream is closed before the descriptor that backs it.
            try {
                if (in != null) {
                    in.close();
                }

                if (pfd != null) {
                    pfd.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return hash;
    }
}
