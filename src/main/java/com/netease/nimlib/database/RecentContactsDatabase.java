/*
 * Message database that picks EncryptedDatabase or PlainSqlite by the encrypted flag and opens
 * itself in the constructor. It uses the schemas and version from SchemaRegistry. A
 * DelegatingListener with a null delegate is attached before open, so every change callback
 * reaches a listener that forwards nothing. getDatabasePath builds the path under the account
 * directory, and DatabaseManager uses it for checks, restore and backup.
 */
package com.netease.nimlib.database;

import android.content.Context;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.database.encrypt.EncryptedDatabase;
import com.netease.nimlib.database.plain.PlainSqlite;
import com.netease.nimlib.database.wrapper.DatabaseListener;
import com.netease.nimlib.database.wrapper.DatabaseWrapper;
import com.netease.nimlib.database.wrapper.SqlDatabase;
import app.util3.AppUtils;

public class RecentContactsDatabase extends DatabaseWrapper {

    public RecentContactsDatabase(Context context, String accountId, String p, boolean encrypted) throws InstantiationException, IllegalAccessException {
        super(encrypted ? new EncryptedDatabase() : new PlainSqlite());
        // Attached before open, so the listener is already in place for any callback raised while
        // opening.
        DelegatingListener listener = new DelegatingListener(null);
        setListener(listener);
        String dbPath = getDatabasePath(accountId, encrypted);
        open(context, dbPath, p, SchemaRegistry.getAllSchemas(), SchemaRegistry.getVersion());
    }

    public static String getDatabasePath(String accountId, boolean encrypted) {
        String homePath = NimClient.getStorageDir() + AppUtils.unscramble("/") + accountId;
        String path = String.format(AppUtils.unscramble("%%ss/%s"), homePath, AppUtils.unscramble("mbs.dg"), encrypted ? AppUtils.unscramble(".enc") : AppUtils.unscramble(""));
        return path;
    }

    public static class DelegatingListener implements DatabaseListener {
        /**
         * Fixed at construction; when it is null every callback is a no-op.
         */
        private DatabaseListener delegate;

        public DelegatingListener(DatabaseListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onChange(SqlDatabase db, int changeCount) {
            if (delegate != null) {
                delegate.onChange(db, changeCount);
            }
        }

        @Override
        public void onChangeRange(SqlDatabase db, int firstRow, int endRow) {
            // Unlike onChange, a null db is dropped here even when a delegate is present.
            if (db == null) {
                return;
            }
            if (delegate != null) {
                delegate.onChangeRange(db, firstRow, endRow);
            }
        }
    }
}
