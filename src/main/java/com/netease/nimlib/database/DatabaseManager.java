/*
 * Process-wide singleton that opens and holds two per-account databases: a main
 * EncryptableDatabase and a RecentContactsDatabase. open first asks CipherMigrator or
 * CipherChecker, depending on the rollbackSQLCipher option, whether stored data needs conversion.
 * If it does, open resets BizConfig, sets and broadcasts DATA_UPGRADE, and returns without opening
 * anything. Otherwise each database is opened independently. For each one, open chooses the
 * encrypted or plain path, restores it from backup when the file is not valid, and constructs it.
 * It then either reconnects and queues a backup or releases the connection. The getters throw
 * until open has assigned a database, and close clears both.
 */
package com.netease.nimlib.database;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.database.encrypt.CipherChecker;
import com.netease.nimlib.database.encrypt.CipherMigrator;
import com.netease.nimlib.database.wrapper.SqlDatabase;
import com.netease.nimlib.dispatch.ServiceObserverNotifier;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.cache.FileUtils;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.sdk.StatusCode;
import app.util3.AppUtils;

import java.io.File;

public class DatabaseManager {
    /**
     * Created eagerly when the class loads; every caller shares this one instance.
     */
    private static DatabaseManager instance = new DatabaseManager();
    private EncryptableDatabase mainDb;
    private RecentContactsDatabase msgDb;
    /**
     * Stored at the start of each open call, even when that call returns false early.
     */
    private String accountId;

    public static DatabaseManager getInstance() {
        return instance;
    }

    /**
     * True only when both databases exist and are open; open returns this value.
     */
    public boolean isOpen() {
        return mainDb != null && mainDb.isOpen() && msgDb != null && msgDb.isOpen();
    }

    public boolean isMainOpen() {
        return mainDb != null && mainDb.isOpen();
    }

    public boolean isMsgOpen() {
        return msgDb != null && msgDb.isOpen();
    }

    /**
     * Synchronized like open, so on this instance a close cannot run in the middle of open's
     * checks and assignments.
     */
    public synchronized void close() {
        if (mainDb != null) {
            mainDb.close();
            mainDb = null;
        }
        if (msgDb != null) {
            msgDb.close();
            msgDb = null;
        }
    }

    /**
     * Throws IllegalStateException instead of returning null when open never assigned the main
     * database or close cleared it. It does not check isOpen, so a closed-but-assigned database is
     * still returned.
     */
    public EncryptableDatabase getMainDb() {
        if (mainDb == null) {
            throw new IllegalStateException(AppUtils.unscramble("C oaPeirc ellfanys h enedo!.itgrt ass i"));
        }
        return mainDb;
    }

    public RecentContactsDatabase getMsgDb() {
        if (msgDb == null) {
            throw new IllegalStateException(AppUtils.unscramble("Mtenp.aof!ai dsisaselgtatPng   bnlseseD ooer i"));
        }
        return msgDb;
    }

    // 打开数据库
    public synchronized boolean open(Context context, String accountId) {
        this.accountId = accountId;
        String p = NimClient.getOptions().databaseEncryptKey;
        // 根据是否声明回滚 SQLCipher 检查数据库, 需要升级数据时通知并返回.
        if (NimClient.getOptions().rollbackSQLCipher) {
            if (CipherMigrator.migrate(NimClient.getAppContext(), accountId, p)) {
                // reset biz status
                BizConfig.getInstance().reset();
                // DATA_UPGRADE is both stored and broadcast. Returning false here leaves any
                // already-held databases as they are, neither opened nor closed.
                ClientStatus.setStatus(StatusCode.DATA_UPGRADE);
                ServiceObserverNotifier.notifyAuthStatus(StatusCode.DATA_UPGRADE);
                return false;
            }
        } else {
            if (CipherChecker.needsUpgrade(NimClient.getAppContext(), accountId, p)) {
                // reset biz status
                BizConfig.getInstance().reset();
                ClientStatus.setStatus(StatusCode.DATA_UPGRADE);
                ServiceObserverNotifier.notifyAuthStatus(StatusCode.DATA_UPGRADE);
                return false;
            }
        }

        // Each database has its own try block, so a failure with the main one is only logged and
        // the message database is still tried; isOpen then reports false.
        try {
            // An already open main database skips restore, construction and backup, so repeated
            // open calls do not redo them.
            if (mainDb == null || !mainDb.isOpen()) {
                // 检查是否使用加密数据库文件
                String unencryptedDbPath = EncryptableDatabase.getDatabasePath(accountId, false);
                String encryptedDbPath = EncryptableDatabase.getDatabasePath(accountId, true);
                // The choice depends on both candidate paths and the key, and dbPath is then one
                // of those same two paths.
                boolean encrypted = CipherChecker.shouldUseEncrypted(unencryptedDbPath, encryptedDbPath, p);
                String dbPath = EncryptableDatabase.getDatabasePath(accountId, encrypted);
                // 数据库文件不可用时, 尝试从备份恢复
                if (!FileUtils.isValidFilePath(SqlDatabase.getDatabasePath(context, dbPath))) {
                    // The restore result is ignored; construction proceeds whether or not a backup
                    // was put back.
                    DatabaseBackup.restoreDatabase(context, dbPath);
                }
                // The constructor can throw InstantiationException or IllegalAccessException,
                // which the catch below logs.
                mainDb = new EncryptableDatabase(context, accountId, p, encrypted);
                // 完成后处理
                if (isMainOpen() && mainDb.isAvailable()) {
                    if (NimClient.getOptions().enableDatabaseBackup) {
                        // With backup enabled the connection is re-established before the backup
                        // is queued; otherwise the connection is released right away.
                        mainDb.reconnect();
                        // The account-relative path is passed on, and runBackup resolves it
                        // through SqlDatabase.getDatabasePath.
                        boolean success = runBackup(context, EncryptableDatabase.getDatabasePath(accountId, encrypted), mainDb);
                        LogFacade.logDebug(AppUtils.unscramble("db"), AppUtils.unscramble("bpna tcatsd ata ekbed:simarua") + success);
                    } else {
                        mainDb.releaseConnection();
                    }
                }
            }
        } catch (Throwable e) {
            // 打开失败时只记录日志
            LogFacade.logVerbose(AppUtils.unscramble("db"), AppUtils.unscramble("omdarenbr teaspan a erio"), e);
        }
        try {
            if (msgDb == null || !msgDb.isOpen()) {
                // 检查是否使用加密数据库文件
                String unencryptedDbPath2 = RecentContactsDatabase.getDatabasePath(accountId, false);
                String encryptedDbPath2 = RecentContactsDatabase.getDatabasePath(accountId, true);
                boolean encrypted = CipherChecker.shouldUseEncrypted(unencryptedDbPath2, encryptedDbPath2, p);
                // 数据库文件不可用时, 尝试从备份恢复
                String dbPath = RecentContactsDatabase.getDatabasePath(accountId, encrypted);
                if (!FileUtils.isValidFilePath(SqlDatabase.getDatabasePath(context, dbPath))) {
                    DatabaseBackup.restoreDatabase(context, dbPath);
                }
                msgDb = new RecentContactsDatabase(context, accountId, p, encrypted);
                // 完成后处理
                if (isMsgOpen()) {
                    // On every fresh open the time index is created or dropped to match the
                    // option, even when isAvailable later turns out false.
                    if (NimClient.getOptions().enableRecentContactsTimeIndex) {
                        MsgDBHelper.createTimeIndex(msgDb);
                    } else {
                        MsgDBHelper.dropTimeIndex(msgDb);
                    }
                }
                // Same post-open handling as the main database: reconnect and queue a backup, or
                // release the connection.
                if (isMsgOpen() && msgDb.isAvailable()) {
                    if (NimClient.getOptions().enableDatabaseBackup) {
                        msgDb.reconnect();
                        boolean success = runBackup(context, RecentContactsDatabase.getDatabasePath(accountId, encrypted), msgDb);
                        LogFacade.logDebug(AppUtils.unscramble("db"), AppUtils.unscramble("bp bsekgaaasst addtmrtuca :e") + success);
                    } else {
                        msgDb.releaseConnection();
                    }
                }
            }
        } catch (Throwable e) {
            LogFacade.logVerbose(AppUtils.unscramble("db"), AppUtils.unscramble("omasrndergaptr obs aee "), e);
        }
        return isOpen();
    }

    /**
     * Skips the backup and returns false when the database is unavailable, the resolved file path
     * is not valid, or free space is below twice the file size. For example, a 40 MB file needs at
     * least 80 MB available. Otherwise it returns backupAsync's result, which is true once the
     * task is posted.
     */
    private boolean runBackup(Context context, String dbPath, Database db) {
        if (!db.isAvailable()) {
            LogFacade.logDebug(AppUtils.unscramble("db"), String.format(AppUtils.unscramble("sbp srla tokknpi:ua%tcpuw o  sp"), dbPath));
            return false;
        }
        String realDbPath = SqlDatabase.getDatabasePath(context, dbPath);
        if (!FileUtils.isValidFilePath(realDbPath)) {
            LogFacade.logDebug(AppUtils.unscramble("db"), String.format(AppUtils.unscramble("sbp oipui kksxass:tce% i nt "), dbPath));
            return false;
        }
        long fileSize = new File(realDbPath).length();
        // Free space is measured on the partition of Environment.getDataDirectory(), not on the
        // directory that holds the database file.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        long freeSpace = statFs.getAvailableBytes();
        if (freeSpace < 2 * fileSize) {
            LogFacade.logDebug(AppUtils.unscramble("db"), String.format(AppUtils.unscramble("sbp s%alekc%eslyskfeitp za uibiiv  sl%as: Bae"), dbPath, fileSize, freeSpace));
            return false;
        }
        try {
            // 异步备份数据库, 不阻塞原工作线程
            return DatabaseBackup.backupAsync(context, dbPath, db);
        } catch (Throwable e) {
            // Only exceptions thrown while posting the task reach this block; failures during the
            // copy are handled inside DatabaseBackup.
            LogFacade.logVerbose(AppUtils.unscramble("db"), String.format(AppUtils.unscramble("bpa:eads ct%rbr sao eruak"), dbPath), e);
            return false;
        }
    }

    public String getAccountId() {
        return accountId;
    }
}
