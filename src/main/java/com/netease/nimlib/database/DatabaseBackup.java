/*
 * Keeps one backup copy of a database file and can put that copy back in place of the live file.
 * Every method derives the same two extra paths from the database file name: a backup path, and a
 * temp path built by appending a further suffix to it. Both are resolved through
 * SqlDatabase.getDatabasePath. backupAsync queues a BackupTask on a handler from HandlerManager.
 * backupDatabase runs the copy synchronously through doBackup and backupFile. restoreDatabase
 * tries the backup file first and then the temp file, and deleteBackups removes both.
 */
package com.netease.nimlib.database;

import android.content.Context;

import media.compress.BackupTask;
import com.netease.nimlib.database.wrapper.SqlDatabase;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.cache.FileUtils;
import com.netease.nimlib.thread.HandlerManager;
import internal.InternalApis;
import app.util3.AppUtils;

import java.io.File;

public class DatabaseBackup {
    /**
     * Returns true as soon as post has been called, so the result never reflects whether the copy
     * itself succeeded.
     */
    public static boolean backupAsync(Context context, String dbFileName, Database db) {
        HandlerManager.getInstance().getHandler(AppUtils.unscramble("TGA")).post(new BackupTask(context, dbFileName, db));
        return true;
    }

    /**
     * Catches every Throwable from the copy or the connection release and logs it, so callers
     * never see a failure. When db.shouldNotify() is true, the connection is released after the
     * copy whatever the copy result was.
     */
    private static void doBackup(Context context, String dbFileName, Database db) {
        try {
            boolean isSuccess = backupFile(context, dbFileName);
            LogFacade.logDebug(AppUtils.unscramble("db"), String.format(AppUtils.unscramble("bpa udadss:kb   %eaccsueeacst%"), dbFileName, isSuccess));
            if (db.shouldNotify()) {
                db.releaseConnection();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogFacade.logVerbose(AppUtils.unscramble("DacttBUaksaapesulbi"), AppUtils.unscramble("dkxiB tac:Eoppuenco") + e.toString(), e);
        }
    }

    /**
     * Rotates the backup. With an existing backup, the old backup is renamed to the temp path and
     * the source is copied to the backup path. A positive copy result deletes the temp file and
     * returns true. Any other result deletes the new backup and renames the temp file back, so the
     * earlier backup survives a failed copy. Returns false without touching any file when the
     * source does not exist.
     */
    private static boolean backupFile(Context context, String dbFileName) {
        boolean isSuccess = false;
        String srcFilePath = SqlDatabase.getDatabasePath(context, dbFileName);
        String bakFilePath = SqlDatabase.getDatabasePath(context, InternalApis.escapeAlterTableName(dbFileName) + AppUtils.unscramble(".bak"));
        String tempFilePath = SqlDatabase.getDatabasePath(context, InternalApis.escapeAlterTableName(dbFileName) + AppUtils.unscramble(".bak") + AppUtils.unscramble(".tmp"));
        File srcFile = new File(srcFilePath);
        File bakFile = new File(bakFilePath);
        File tempBakFile = new File(tempFilePath);
        if (!srcFile.exists()) {
            return false;
        }
        // keep the previous backup as a temp file so it can be restored if the copy fails
        if (bakFile.exists()) {
            // A temp file left by an earlier run is removed first, so the rename has a free
            // target.
            if (tempBakFile.exists()) {
                tempBakFile.delete();
            }
            FileUtils.renameFile(bakFilePath, tempFilePath);
            tempBakFile = new File(tempFilePath);
        }
        // Only a positive return counts as success; zero or any negative value takes the cleanup
        // branch.
        long bakFileSize = FileUtils.copyFile(srcFilePath, bakFilePath, 60000L);
        if (bakFileSize > 0) {
            FileUtils.deleteFile(tempFilePath);
            isSuccess = true;
        } else {
            // A return of -100 only adds a log line; every non-positive result goes through the
            // same cleanup.
            if (bakFileSize == -100) {
                LogFacade.logVerbose(AppUtils.unscramble("DacttBUaksaapesulbi"), String.format(AppUtils.unscramble("dkitopos :cuu%em atB"), dbFileName));
            }
            // The incomplete copy is removed before the previous backup is renamed back to the
            // backup path.
            FileUtils.deleteFile(bakFilePath);
            if (tempBakFile.exists()) {
                FileUtils.renameFile(tempFilePath, bakFilePath);
            }
        }
        return isSuccess;
    }

    public static void backupDatabase(Context context, String dbFileName, Database db) {
        doBackup(context, dbFileName, db);
    }

    /**
     * Returns false with a log line when neither file exists. Otherwise it returns true on the
     * first successful replaceFile, trying the backup and then the temp file. Each attempt deletes
     * the live file before renaming, so after a failed first attempt the live file is already gone
     * when the temp file is tried.
     */
    public static boolean restoreDatabase(Context context, String dbFileName) {
        String srcFilePath = SqlDatabase.getDatabasePath(context, dbFileName);
        String bakFilePath = SqlDatabase.getDatabasePath(context, InternalApis.escapeAlterTableName(dbFileName) + AppUtils.unscramble(".bak"));
        String tempBakFilePath = SqlDatabase.getDatabasePath(context, InternalApis.escapeAlterTableName(dbFileName) + AppUtils.unscramble(".bak") + AppUtils.unscramble(".tmp"));
        new File(srcFilePath);
        File bakFile = new File(bakFilePath);
        File tempBakFile = new File(tempBakFilePath);
        if (!bakFile.exists() && !tempBakFile.exists()) {
            LogFacade.logDebug(AppUtils.unscramble("DacttBUaksaapesulbi"), AppUtils.unscramble("rrldkl me teeaidFos  priet:FTnsb leBbxseoeioat fupc"));
            return false;
        }
        if (bakFile.exists()) {
            boolean isSuccess = replaceFile(srcFilePath, bakFilePath);
            LogFacade.logDebug(AppUtils.unscramble("DacttBUaksaapesulbi"), String.format(AppUtils.unscramble("rrBp:sdu oceeFektlabis %"), isSuccess));
            if (isSuccess) {
                return true;
            }
        }
        if (tempBakFile.exists()) {
            boolean isSuccess = replaceFile(srcFilePath, tempBakFilePath);
            LogFacade.logDebug(AppUtils.unscramble("DacttBUaksaapesulbi"), String.format(AppUtils.unscramble("rrTi%oeesb:eFtldes p m"), isSuccess));
            if (isSuccess) {
                return true;
            }
        }
        return false;
    }

    /**
     * After this call restoreDatabase finds neither file and returns false.
     */
    public static void deleteBackups(Context context, String dbFileName) {
        SqlDatabase.getDatabasePath(context, dbFileName);
        String bakFilePath = SqlDatabase.getDatabasePath(context, InternalApis.escapeAlterTableName(dbFileName) + AppUtils.unscramble(".bak"));
        String tempBakFilePath = SqlDatabase.getDatabasePath(context, InternalApis.escapeAlterTableName(dbFileName) + AppUtils.unscramble(".bak") + AppUtils.unscramble(".tmp"));
        FileUtils.deleteFile(bakFilePath);
        FileUtils.deleteFile(tempBakFilePath);
    }

    /**
     * The destination is deleted first so the rename has a free target. The result comes only from
     * the rename, so a failed delete shows up only as a failed rename.
     */
    private static boolean replaceFile(String srcFilePath, String bakFilePath) {
        FileUtils.deleteFile(srcFilePath);
        return FileUtils.renameFile(bakFilePath, srcFilePath);
    }
}
