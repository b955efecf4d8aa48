/*
 * Main account database whose engine, EncryptedDatabase or PlainSqlite, is picked by the encrypted
 * flag and created reflectively. It opens itself in the constructor with the tables from
 * DatabaseTables and version 18. getDatabasePath gives the account-relative path that
 * DatabaseManager uses for validity checks, restore and backup.
 */
package com.netease.nimlib.database;

import android.content.Context;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.database.encrypt.EncryptedDatabase;
import com.netease.nimlib.database.plain.PlainSqlite;
import com.netease.nimlib.database.wrapper.DatabaseWrapper;
import app.util3.AppUtils;

public class EncryptableDatabase extends DatabaseWrapper {
    public EncryptableDatabase(Context context, String accountId, String p, boolean encrypted) throws InstantiationException, IllegalAccessException {
        // Class.newInstance is the source of the declared InstantiationException and
        // IllegalAccessException.
        super(encrypted ? EncryptedDatabase.class.newInstance() : PlainSqlite.class.newInstance(), accountId);
        String dbPath = getDatabasePath(accountId, encrypted);
        open(context, dbPath, p, DatabaseTables.getAllTables(), 18);
    }

    public static String getDatabasePath(String accountId, boolean encrypted) {
        String homePath = NimClient.getStorageDir() + AppUtils.unscramble("/") + accountId;
        // The third format argument depends on the encrypted flag, giving the two variants
        // separate names under the same account directory.
        String path = String.format(AppUtils.unscramble("%%ss/%s"), homePath, AppUtils.unscramble("nadcbh_mc.ie"), encrypted ? AppUtils.unscramble(".enc") : AppUtils.unscramble(""));
        return path;
    }
}
