/*
 * Static entry points for the cache directory. Every call except getStorageStats goes to the
 * CacheManager singleton, so initCache must run before the path methods can build paths under the
 * chosen root. Paths are strings built from the root, the CacheType's directory name and the
 * filename, and getFilePath and getCreatedFilePath also create a missing parent directory.
 * getStorageStats reports the size and free space of external storage, and hasEnoughSpace checks
 * free space at the cache root.
 */
package com.netease.nimlib.time.cache;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.report.event.EventType;
import com.netease.nimlib.report.ReportHelper;

import app.util3.AppUtils;

import java.io.File;

public class CacheFiles {


    /**
     * 初始化
     *
     * @param context  上下文
     * @param rootPath 根路径
     */
    public static void initCache(Context context, String rootPath) {
        CacheManager.getInstance().init(context, rootPath);
    }

    /**
     * 获取存在的文件路径, 文件不存在返回空
     */
    public static String getExistingPath(String filename, CacheType type) {
        // For a blank filename, a missing file, or a directory where a file was expected, this
        // returns the manager's fixed no-file value instead of a path.
        return CacheManager.getInstance().getExistingFilePath(filename, type);
    }

    /**
     * 获取文件路径, 父目录不存在则创建
     */
    public static String getFilePath(String filename, CacheType type) {
        return resolveFilePath(null, filename, type, false);
    }

    /**
     * 获取该类型的缓存目录
     */
    public static String getTypeDirPath(CacheType type) {
        return CacheManager.getInstance().getTypeDirPath(type);
    }

    private static String resolveFilePath(Context context, String filename, CacheType type, boolean create) {
        String fullPath = CacheManager.getInstance().getFilePath(filename, type);
        // A blank path from the manager becomes null here.
        if (TextUtils.isEmpty(fullPath)) {
            return null;
        }

        try {
            File file = new File(fullPath);
            File parentFile = file.getParentFile();
            // Only a missing parent is created. The result of mkdirs is not checked, and the path
            // is returned either way.
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }

            return fullPath;

        } catch (Throwable e) {
            // A failure while touching the file system is reported as an error event with the
            // filename, type and exception, then rethrown to the caller.
            ReportHelper.sendEvent(EventType.ERROR, fullPath, AppUtils.unscramble("NoUgitifa riWall tltfi=gt em#hNae,eaiPSdreeetm") + filename + AppUtils.unscramble(",e iel py=fT ") + type + AppUtils.unscramble(",p cne oi=xte") + e);
            throw e;
        }
    }

    public static Pair<Long, Long> getStorageStats() {
        String path = Environment.getExternalStorageDirectory().getPath();
        StatFs statFs = new StatFs(path);
        long blockSize = statFs.getBlockSizeLong();          //block 的 size
        long totalBlocks = statFs.getBlockCountLong();       //block 总数
        long availableBlocks = statFs.getAvailableBlocksLong();//可用的 block 数

        // Both sizes are block counts multiplied by the block size, giving bytes.
        Long totalSize = totalBlocks * blockSize;       //存储的总大小
        Long availableSize = availableBlocks * blockSize;//可用的存储大小

        return new Pair<>(totalSize, availableSize);
    }


    /**
     * 判断存储空间是否够用
     */
    public static boolean hasEnoughSpace(CacheType type) {
        if (!CacheManager.getInstance().isExternalStorageAvailable()) {
            return false;
        }
        // Returns false when the manager reports external storage unavailable. Otherwise it
        // compares the free bytes at the cache root, which are 0 if StatFs fails, with the type's
        // required space.
        return CacheManager.getInstance().getAvailableSpace() >= type.getRequiredSpace();
    }

    public static String getCreatedFilePath(Context context, String filename, CacheType type) {
        return resolveFilePath(context, filename, type, true);
    }

    public static String getCacheRoot() {
        return CacheManager.getInstance().getCacheDirPath();
    }

}
