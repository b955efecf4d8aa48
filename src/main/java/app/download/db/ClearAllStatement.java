/*
 * Shared, reusable statement that KeyDaoImpl acquires, binds with the key as parameter 1, runs
 * inside a transaction and then releases.
 */
package app.download.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import app.util3.AppUtils;

public final class ClearAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        AppUtils.unscramble("DEMtmaRsyEFbu  k?RRaEeEDDt=OeaLeETt s HB W_ k");
        return AppUtils.unscramble("DEMtmaRsyEFbu  k?RRaEeEDDt=OeaLeETt s HB W_ k");
    }

    public ClearAllStatement(RoomDatabase __db) {
        super(__db);
    }
}
