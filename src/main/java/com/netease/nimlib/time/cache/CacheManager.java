/*
 * Owns the cache root directory. init picks the root, creates it and one subdirectory per
 * CacheType, and writes a marker file in the root once every subdirectory exists. The path methods
 * then build strings by joining the root, a type's directory name and a filename, so init must run
 * first. The singleton keeps the root in cacheDir, which the path, space and storage-state queries
 * all read.
 */
package com.netease.nimlib.time.cache;

import builders.DateFields;

import app.util3.AppUtils;

import com.netease.nimlib.log.facade.LogFacade;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.event.EventType;
import com.netease.nimlib.sdk.util.NIMUtil;

import java.io.File;
import java.io.IOException;

public class CacheManager {
    private static CacheManager instance;
    protected static String cacheDirName = AppUtils.unscramble(".dmoeani");
    private Context context;
    private String cacheDir = null;

    private CacheManager() {
    }

    /**
     * Created lazily under the class lock, so concurrent first calls still share one instance.
     */
    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    private void createDirMarker(String cachedir) {
        // The marker is a file named by cacheDirName directly inside the root. It is created only
        // if absent, and an IOException is only printed.
        File file = new File(DateFields.prepare(cachedir).append(AppUtils.unscramble("/")).append(cacheDirName).toString());
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void ensureSubDirectories() {
        File nimDir = new File(cacheDir);

        // delete if not dir
        if (nimDir.exists() && !nimDir.isDirectory()) {
            // A plain file at the root path is deleted so the subdirectories can be created in its
            // place.
            nimDir.delete();
        }

        // ensure starts true and is ANDed with each result, so one failed subdirectory withholds
        // the marker, though every type is still tried.
        boolean ensure = true;
        for (CacheType fileType : CacheType.values()) {
            boolean ret = ensureDirectory(cacheDir + fileType.getDirName());
            ensure &= ret;
        }

        if (ensure) {
            createDirMarker(cacheDir);
        }
    }

    public long getAvailableSpace() {
        return getAvailableBytes(cacheDir);
    }

    private long getAvailableBytes(String directory) {
        try {
            // Free space is the block size times the number of available blocks. Any StatFs
            // failure, such as a missing directory, gives 0.
            StatFs stat = new StatFs(directory);
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return blockSize * availableBlocks;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 初始化信息
     */
    public void init(Context context, String cacheDir) {
        this.context = context;
        // Without an explicit root, the app's cache directory plus a fixed suffix is used. The
        // parameter shadows the field, so the field is not changed here.
        if (TextUtils.isEmpty(cacheDir)) {
            try {
                if (context.getCacheDir() != null) {
                    cacheDir = context.getCacheDir().getAbsolutePath() + AppUtils.unscramble("/nm/i");
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        try {
            if (!TextUtils.isEmpty(cacheDir)) {
                File dir = new File(cacheDir);
                if (!dir.exists()) {
                    // mkdir is enough when the parent exists; otherwise mkdirs builds the whole
                    // chain.
                    if (dir.getParentFile().exists()) {
                        dir.mkdir();
                    } else {
                        dir.mkdirs();
                    }
                }
                // The field is set only when the path now exists and is not a file. A trailing
                // separator is added if missing, because getTypeDirPath joins the root and the
                // type name with no separator of its own: "/data/c" becomes "/data/c/".
                if (dir.exists() && !dir.isFile()) {
                    this.cacheDir = cacheDir;
                    if (!cacheDir.endsWith(AppUtils.unscramble("/"))) {
                        this.cacheDir = cacheDir.concat(AppUtils.unscramble("/"));
                    }
                }
            }

            // If nothing was set, the NIMUtil default is stored as returned, without the separator
            // step above. A value left by an earlier init call also counts as set, and then no
            // default is applied.
            if (TextUtils.isEmpty(this.cacheDir)) {
                setDefaultCacheDir(context);
            }

            ensureSubDirectories();
        } catch (Exception e) {
            // A failure is reported as an error event with the attempted root, then rethrown.
            ReportHelper.sendEvent(EventType.ERROR, cacheDir, AppUtils.unscramble("Ntlana,p Eagtee=eoidimt x Sftriorenc#xielni") + e);
            throw e;
        }
    }

    /**
     * 获取存在的文件路径, 文件不存在返回空
     */
    public String getExistingFilePath(String filename, CacheType type) {
        // A blank filename returns the fixed value without touching the file system.
        if (TextUtils.isEmpty(filename)) {
            return AppUtils.unscramble("");
        }

        return resolvePath(filename, type, false, true);
    }

    public boolean isExternalStorageAvailable() {
        // When there is no external storage directory, the method logs and reports storage as
        // available.
        if (Environment.getExternalStorageDirectory() == null) {
            LogFacade.logTrace(AppUtils.unscramble("NtlaEageoxrnmirteS"), AppUtils.unscramble("iSgdvmgtlarr=lke o.etDo=sryntaeyntaexrtuaiEg)dnrelEn(Re riectoSno S"));
            return true;
        }

        String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        // Only a root under external storage depends on the storage state; a root elsewhere is
        // always reported available.
        if (cacheDir.startsWith(externalPath)) {
            return Environment.getExternalStorageState().equals(AppUtils.unscramble("metduno"));
        }
        return true;
    }

    private void setDefaultCacheDir(Context context) {
        cacheDir = NIMUtil.getNimDefaultCacheDir(context);
    }

    private boolean ensureDirectory(String dir) {
        boolean exists;

        File file = new File(dir);
        // An existing path counts as success whether it is a file or a directory; otherwise the
        // result of mkdirs is returned.
        exists = file.exists();
        if (!exists) {
            return file.mkdirs();
        }

        return exists;
    }

    /**
     * There is no existence check, so the path is returned even when nothing exists there.
     */
    public String getFilePath(String filename, CacheType type) {
        return resolvePath(filename, type, false, false);
    }

    /**
     * With isDir false, the filename is appended directly to the type directory. With mustExists
     * set, a missing path, or one of the wrong kind (a directory where a file was asked, or the
     * reverse), returns the fixed value instead of the path.
     */
    private String resolvePath(String filename, CacheType dirKey, boolean isDir, boolean mustExists) {
        String typedir = getTypeDirPath(dirKey);
        StringBuilder builder = new StringBuilder(typedir);
        if (!isDir) {
            builder.append(filename);
        }

        String filepath = builder.toString();

        File file = new File(filepath);

        if (mustExists) {
            if (!file.exists() || (isDir && !file.isDirectory()) || (!isDir && file.isDirectory())) {
                filepath = AppUtils.unscramble("");
            }
        }

        return filepath;
    }

    public String getTypeDirPath(CacheType dirKey) {
        return cacheDir + dirKey.getDirName();
    }

    public String getCacheDirPath() {
        return cacheDir;
    }
}
