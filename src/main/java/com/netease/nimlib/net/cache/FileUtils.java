/*
 * Static file helpers with no shared state: copy a local file or a content URI into a file made by
 * createFile, rename files, delete them through a temporary rename, schedule deletion on exit,
 * check existence, and save a Bitmap as JPEG. Both copy methods use the same loop over NIO
 * channels with a 4096-byte direct buffer. Failures are sent through ReportHelper.sendEvent with
 * an event type and the path. Depending on the method, the failure is then rethrown or turned into
 * a sentinel result such as -1, -100, false or null.
 */
package com.netease.nimlib.net.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.netease.nimlib.support.TimeUtil2;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.model.EventType;
import com.netease.nimlib.log.facade.LogFacade;

import app.util3.AppUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import unnamed.FileHelper;

/**
 * 文件IO相关工具方法类
 */
public class FileUtils {

    /**
     * Passes a timeout of -1, which the three-argument copy treats as no limit because it checks
     * the clock only for positive timeouts.
     */
    public static long copyFile(String srcPath, String destPath) {
        return copyFile(srcPath, destPath, -1);
    }

    /**
     * Moves the file with File.renameTo after creating any missing parent directories. Returns
     * false for empty paths, a missing or non-regular source, or a target with no parent
     * component, such as a bare relative name like a.txt.
     */
    public static boolean renameFile(String srcFile, String targetFile) {
        if (TextUtils.isEmpty(srcFile) || TextUtils.isEmpty(targetFile)) {
            return false;
        }
        File src = new File(srcFile);
        if (!src.exists() || !src.isFile()) {
            return false;
        }
        File target = new File(targetFile);
        if (target.getParentFile() == null) {
            return false;
        }
        if (!target.getParentFile().exists()) {
            // The mkdirs result is not checked; if it fails, renameTo below simply returns false.
            target.getParentFile().mkdirs();
        }
        try {
            return src.renameTo(target);
        } catch (Exception e) {
            // The failure is reported and then rethrown, so callers see the exception rather than
            // a false result.
            ReportHelper.sendEvent(EventType.RENAME_FILE, srcFile, AppUtils.unscramble("mffdFa iisPoe,evai=ltll  tdh ee") + targetFile + AppUtils.unscramble(",e cnp oi=xte") + e);
            throw e;
        }
    }

    /**
     * deleteOnExit only registers the path for deletion when the JVM terminates normally.
     * Nonexistent paths are skipped, so a file created at that path later is not registered.
     */
    public static void scheduleDeleteOnExit(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            File file = new File(filePath);
            if (file.exists()) {
                file.deleteOnExit();
            }
        } catch (Exception e) {
            ReportHelper.sendEvent(EventType.DELETE_FILE, filePath, AppUtils.unscramble("deelxi  f,teiepl c=aofel edntie") + e);
            throw e;
        }
    }

    public static boolean isValidFilePath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return FileHelper.fileExists(filePath);
    }

    /**
     * 超时返回 -100，失败返回 -1
     */
    public static long copyFile(String srcPath, String destPath, long timeoutMillis) {
        // On success the result is the source file's length, not a count of bytes written.
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(destPath)) {
            return -1;
        }
        File file = new File(srcPath);
        if (!file.exists()) {
            return -1;
        }
        // Copying onto the same path is skipped, because opening a FileOutputStream on the source
        // would truncate it before it is read.
        if (srcPath.equals(destPath)) {
            return file.length();
        }
        long elapsedTime = TimeUtil2.currentTimeMillis();
        // If createFile returns null, the FileOutputStream constructor throws and the catch below
        // returns -1.
        try (FileInputStream in = new FileInputStream(file);
             FileOutputStream out = new FileOutputStream(createFile(destPath))) {
            try (FileChannel srcChannel = in.getChannel();
                 FileChannel dstChannel = out.getChannel()) {
                // read fills the buffer, flip limits it to the bytes just read so write sends
                // exactly those, and clear empties it for the next read. Without flip, the write
                // would start after the data.
                ByteBuffer buffer = ByteBuffer.allocateDirect(4096);
                while (srcChannel.read(buffer) != -1) {
                    buffer.flip();
                    dstChannel.write(buffer);
                    buffer.clear();
                    // The clock is checked only after each chunk. For example, a 500 ms timeout
                    // with 620 ms elapsed after a chunk returns -100 and leaves the partly written
                    // destination in place.
                    if (timeoutMillis > 0) {
                        long usedTime = TimeUtil2.currentTimeMillis() - elapsedTime;
                        if (usedTime > timeoutMillis) {
                            LogFacade.logTrace(AppUtils.unscramble("AhStermetcanott"), String.format(AppUtils.unscramble("ctu t% tuny aooiidpres mso%"), timeoutMillis, usedTime));
                            return -100;
                        }
                    }
                }
                return file.length();
            }
        } catch (Exception e) {
            ReportHelper.sendEvent(EventType.COPY_FILE, srcPath, AppUtils.unscramble("cffdP= adhyito ai,pse  letl") + destPath + AppUtils.unscramble(",p cne oi=xte") + e);
            e.printStackTrace();
            LogFacade.logVerbose(AppUtils.unscramble("AhStermetcanott"), AppUtils.unscramble("cEtocnx:p yeopi") + e, e);
            return -1;
        }
    }

    /**
     * Renames the file to a temporary sibling and deletes that. If the rename fails, renameToTemp
     * hands back the original, so delete is still attempted on it. A missing file returns false.
     */
    public static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            try {
                return renameToTemp(file).delete();
            } catch (Throwable e) {
                ReportHelper.sendEvent(EventType.DELETE_FILE, filePath, AppUtils.unscramble("deelxi  f,teiepl c=aofel edntie") + e);
                throw e;
            }
        }
        return false;
    }

    /**
     * context must be non-null; it supplies the ContentResolver that opens the descriptor. A
     * failure to open, or a null descriptor, returns false without any report.
     */
    public static boolean copyUriToFile(Context context, Uri uri, String destFilePath) {
        if (uri == null || TextUtils.isEmpty(destFilePath)) {
            return false;
        }
        ParcelFileDescriptor parcelFileDescriptor;
        try {
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, AppUtils.unscramble("r"));
        } catch (Exception e) {
            return false;
        }
        if (parcelFileDescriptor == null) {
            return false;
        }
        // The descriptor is declared as a resource, so it is closed along with both streams on
        // success and on failure.
        try (ParcelFileDescriptor pfd = parcelFileDescriptor;
             FileInputStream in = new FileInputStream(pfd.getFileDescriptor());
             FileOutputStream out = new FileOutputStream(createFile(destFilePath))) {
            try (FileChannel srcChannel = in.getChannel();
                 FileChannel dstChannel = out.getChannel()) {
                ByteBuffer buffer = ByteBuffer.allocateDirect(4096);
                while (srcChannel.read(buffer) != -1) {
                    buffer.flip();
                    dstChannel.write(buffer);
                    buffer.clear();
                }
                // true only means the read loop reached end of stream; the number of bytes copied
                // is not checked.
                return true;
            }
        } catch (Exception e) {
            ReportHelper.sendEvent(EventType.COPY_FILE, uri.getPath(), AppUtils.unscramble("cffdP= adhyito ai,pse  letl") + destFilePath + AppUtils.unscramble(",p cne oi=xte") + e);
            LogFacade.logVerbose(AppUtils.unscramble("AhStermetcanott"), AppUtils.unscramble("ciryr re opso"), e);
            return false;
        }
    }

    /**
     * Creates missing parent directories, then the file itself. An existing file is returned as
     * is, because createNewFile just returns false, and callers opening a FileOutputStream on it
     * truncate it.
     */
    public static File createFile(String destPath) {
        if (TextUtils.isEmpty(destPath)) {
            return null;
        }
        File file = new File(destPath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            ReportHelper.sendEvent(EventType.CREATE_FILE, destPath, AppUtils.unscramble("ceelxi  f,triepe c=aofel edntia") + e);
            // On IOException any partial file is removed and null is returned, which makes
            // callers' stream constructors fail.
            if (file.exists()) {
                file.delete();
            }
            return null;
        }
        return file;
    }

    /**
     * The new name sits in the same directory and is built from the current time in milliseconds
     * plus a suffix. Two calls in one millisecond in the same directory produce the same name.
     */
    private static File renameToTemp(File file) {
        String tmpFile = file.getParent() + AppUtils.unscramble("/") + System.currentTimeMillis() + AppUtils.unscramble("_tmp");
        File dstFile = new File(tmpFile);
        // Returns the renamed file on success and the original otherwise, so the caller always has
        // a file to delete.
        return file.renameTo(dstFile) ? dstFile : file;
    }

    /**
     * Overwrites any existing file at destPath. Parent directories are not created here, so a
     * missing directory ends in the catch and returns false.
     */
    public static boolean saveBitmap(Bitmap bitmap, String destPath, boolean recycle) {
        if (bitmap == null || TextUtils.isEmpty(destPath)) {
            return false;
        }
        try {
            boolean compressed;
            try (FileOutputStream fos = new FileOutputStream(destPath);
                 OutputStream out = new BufferedOutputStream(fos)) {
                // JPEG at quality 80. The boolean result of compress is returned when no
                // exception was thrown.
                compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return compressed;
        } catch (Exception e) {
            ReportHelper.sendEvent(EventType.SAVE_BITMAP, destPath, AppUtils.unscramble("si ecoamixnefe tdiaev,Btlap p=") + e);
            return false;
        } finally {
            // Runs in finally, so the bitmap is recycled even when compression fails or throws;
            // callers must not use it afterwards when recycle is true.
            if (recycle) {
                bitmap.recycle();
            }
        }
    }
}
