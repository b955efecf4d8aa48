package app.download.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.normetra.lib.downloader.db.DownloadDatabase;

/**
 * Deletes through ClearAllStatement with the key as parameter 1. The statement goes back to its
 * holder in finally, after endTransaction.
 */
public final class KeyDaoImpl implements  KeyDao {
    public final RoomDatabase db;
    public final ClearAllStatement deleteStatement;


    public KeyDaoImpl(DownloadDatabase db) {
        // The DownloadDatabase is stored as RoomDatabase, so it must be one.
        this.db = db;
        new EmptyKeyInsertAdapter(db, 1);
        this.deleteStatement = new ClearAllStatement(db);
    }

    @Override
    public final void deleteByKey(String key) {
        RoomDatabase __db = this.db;
        __db.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.deleteStatement;
        SupportSQLiteStatement _stmt = statement.acquire();
        if (key == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, key);
        }

        __db.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            statement.release(_stmt);
        }

    }
}
