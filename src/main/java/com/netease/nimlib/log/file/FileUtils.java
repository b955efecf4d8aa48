/*
 * Static file helpers used for logging. ensureFile and joinPath create missing directories before
 * a path is used. appendString and appendBytes append data to a file opened in append mode.
 * trimFile cuts a file down to its last bytes by copying them to a temporary file. The name
 * helpers split the extension or the last path segment off a string. ensureFile and the append
 * methods report failure by returning null or false instead of throwing. Creation and trim
 * failures are also sent to ReportHelper.sendEvent. trimFile is synchronized on the class, so two
 * trims never run at once.
 */
package com.netease.nimlib.log.file;


import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.log.helper.LogHelper;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.event.EventType;

import app.util3.AppUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import unnamed.ExtractorHelper;
import unnamed.FileHelper;

/**
 * 简单的文件操作工具
 */

public class FileUtils {

    /**
     * 确保文件存在，不存在则创建
     *
     * @return 文件，失败时为 null
     */
    public static File ensureFile(String path) {
        File f;
        try {
            f = new File(path);
            File parentDir = f.getParentFile();
            // A path with no parent part, such as a bare "a.log", gives a null parent, and null is
            // returned without creating anything.
            if(parentDir == null) {
                if (LogHelper.isConsoleLogOn()) {
                    Log.e(AppUtils.unscramble("FtlsliUie"), AppUtils.unscramble("fsei ,h'n lt  napr ei=tpdlluirsa") + f.getCanonicalPath());
                }

                return null;
            }

            if (!parentDir.exists()) {
                // mkdir creates only the last level when the grandparent exists; otherwise mkdirs
                // builds the whole chain. Their results are not checked here, so a directory that
                // could not be made shows up when the file is created below.
                if(parentDir.getParentFile().exists()) {
                    parentDir.mkdir();
                } else {
                    parentDir.mkdirs();
                }
            }

            // A file that already exists is returned as is. Null is returned only when the file
            // was absent and createNewFile reports that it did not create it.
            if (!f.exists() && !f.createNewFile()) {
                if (LogHelper.isConsoleLogOn()) {
                    Log.e(AppUtils.unscramble("FtlsliUie"), AppUtils.unscramble("coedf =ttt,aceenaihep lrt san  ") + path);
                }

                return null;
            }

        } catch (Throwable th) {

            // Any throwable, such as an IOException from createNewFile or getCanonicalPath, is
            // reported as FILE_CREATE_FAILED with the path, and the method returns null.
            ReportHelper.sendEvent(EventType.FILE_CREATE_FAILED, path, AppUtils.unscramble("Ftgliet=Ue dp lieiltloifes,iaeceFx  n") + th);

            if (LogHelper.isConsoleLogOn()) {
                Log.e(AppUtils.unscramble("FtlsliUie"), AppUtils.unscramble("ceteoaeelrh i,r ra tf=rsdept ") + path, th);
            }

            f = null;
        }

        return f;
    }

    /**
     * 拼接目录与文件名，目录不存在时先创建
     */
    public static String joinPath(String dirPath, String fileName) {
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            if(dirFile.getParentFile().exists()) {
                dirFile.mkdir();
            } else {
                dirFile.mkdirs();
            }
        }

        // When dirPath already ends with the unscrambled literal, FileHelper.concat joins the two
        // parts. Otherwise dirPath, File.separator and fileName are appended into a StringBuilder
        // by ExtractorHelper.appendAll.
        if (dirPath.endsWith(AppUtils.unscramble("/"))) {
            return FileHelper.concat(dirPath, fileName);
        } else {
            return ExtractorHelper.appendAll(new StringBuilder(dirPath), File.separator, fileName);
        }
    }

    /**
     * 获取文件扩展名
     *
     * @param filename 文件名
     * @return 文件扩展名指定的文件类型
     */
    public static String getExtension(String filename) {
        if (filename == null || filename.length() <= 0) {
            return AppUtils.unscramble("");
        }
        int dot = filename.lastIndexOf('.');
        // A dot in the last position counts as no extension. "a.tar.gz" gives "gz", while "log."
        // falls through to the same result as empty input.
        if (dot > -1 && dot < (filename.length() - 1)) {
            return filename.substring(dot + 1);
        }
        return AppUtils.unscramble("");
    }

    /**
     * 获取文件名
     *
     * @param path 路径的文件名
     * @return 文件名
     */
    public static String getFileName(String path) {
        if (path == null || path.length() <= 0) {
            return path;
        }
        int sv = path.lastIndexOf('/');
        // Only '/' is treated as a separator. "dir/a.log" gives "a.log", while "dir/" is returned
        // unchanged because the slash is its last character.
        if (sv > -1 && sv < (path.length() - 1)) {
            return path.substring(sv + 1);
        }
        return path;
    }

    /**
     * 删除扩展名
     *
     * @param filename 文件名
     * @return 去掉扩展名后的文件名
     */
    public static String removeExtension(String filename) {
        if (filename == null || filename.length() <= 0) {
            return filename;
        }
        // Cuts at the last dot, so "a.tar.gz" becomes "a.tar" and ".log" becomes an empty string.
        // A name with no dot is returned as is.
        int dot = filename.lastIndexOf('.');
        if (dot > -1 && dot < filename.length()) {
            return filename.substring(0, dot);
        }

        return filename;
    }


    /**
     * 保存到文件
     *
     * @param data     数据
     * @param saveFile 需要保存的文件
     */
    public static boolean appendString(String data, String saveFile) {
        if (TextUtils.isEmpty(data)) {
            return false;
        }

        // The text is encoded as UTF-8 before appending. Null or empty text returns false and the
        // file is not touched.
        return appendBytes(data.getBytes(StandardCharsets.UTF_8), saveFile);
    }


    /**
     * 保存到文件
     *
     * @param data     数据
     * @param saveFile 需要保存的文件
     */
    public static boolean appendBytes(byte[] data, String saveFile) {
        if (data == null || data.length <= 0) {
            return false;
        }

        if (TextUtils.isEmpty(saveFile)) {
            return false;
        }

        // 写入成功后关闭失败仍视为成功
        boolean appendSuccess = false;
        // append=true writes the data after any existing content and creates the file if it is
        // missing. Its directory must already exist, or the constructor throws and false is
        // returned.
        try (FileOutputStream fos = new FileOutputStream(saveFile, true)) {
            fos.write(data);
            fos.flush();
            appendSuccess = true;
        } catch (Throwable th) {
            Log.e(AppUtils.unscramble("FtlsliUie"), AppUtils.unscramble("adeoapirtnep rpre  l,=fh") + saveFile, th);
        }

        return appendSuccess;
    }

    /**
     * 检查文件名称是否含有有效的扩展名
     * @param filename 文件名
     * @return 扩展名存在
     */
    public static boolean hasExtension(String filename) {
        // Uses the same rule as getExtension: "a." has no extension, "a.b" has one. The filename
        // must not be null.
        int dot = filename.lastIndexOf('.');
        return dot > -1 && dot < (filename.length() - 1);
    }

    /**
     * 裁剪文件，只保留末尾部分
     * @param filename 文件名
     * @param preSizeLimit 触发裁剪的文件大小下限
     * @param clipSize 保留的末尾字节数
     */
    public static synchronized void trimFile(String filename, int preSizeLimit, int clipSize) {
        // Example: with preSizeLimit 100 and clipSize 40, a 150-byte file keeps its last 40 bytes,
        // 110 to 149, while a 99-byte file is left untouched.
        File inputFile = new File(filename);
        if (inputFile.length() < preSizeLimit) {
            return;
        }

        // A file longer than Integer.MAX_VALUE bytes is deleted outright instead of trimmed.
        if (inputFile.length() > Integer.MAX_VALUE) {
            inputFile.delete();
            return;
        }

        // The temporary file sits next to the original; its name is the filename plus the
        // unscrambled suffix.
        File tmpFile = new File(filename + AppUtils.unscramble("_tmp"));
        FileInputStream fis = null;
        FileOutputStream fos = null;
        boolean copied = false;
        try {
            fis = new FileInputStream(inputFile);
            fos = new FileOutputStream(tmpFile);
            // Seeks clipSize bytes back from the end, then copies up to clipSize bytes to offset 0
            // of the temporary file, which the new FileOutputStream has just emptied.
            fis.getChannel().position(inputFile.length() - clipSize);
            fos.getChannel().transferFrom(fis.getChannel(), 0, clipSize);
            copied = true;
        } catch (Throwable th) {
            ReportHelper.sendEvent(EventType.FILE_CLIP_FAILED, filename, AppUtils.unscramble("Ftsklxi iraeol fc l eii,einn=dhsetUp") + th);
        } finally {
            // Both streams are closed before the delete and rename below. closeQuietly ignores
            // null, which covers a failure while opening either stream.
            closeQuietly(fis);
            closeQuietly(fos);
        }

        // The original is replaced only when the copy finished, the temp file exists and the
        // original was deleted. The result of renameTo is not checked.
        if(copied && tmpFile.exists() && inputFile.delete()) {
            tmpFile.renameTo(inputFile);
        }
    }

    /**
     * A null argument is a no-op. Any throwable from close is logged instead of being thrown, so
     * callers in finally blocks are not interrupted.
     */
    public static void closeQuietly(Closeable closeable) {
        if(closeable == null)
            return;

        try {
            closeable.close();
        } catch (Throwable throwable) {
            Log.e(AppUtils.unscramble("FtlsliUie"), AppUtils.unscramble("c reoorlers"), throwable);
        }
    }
}
