/*
 * Room shared statement with SQL from AppUtils.unscramble. countById acquires it, binds the id in
 * position 1, and releases it after each call.
 */
package app.db;

import app.util3.AppUtils;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CountByIdStatement extends SharedSQLiteStatement {
    @Override // room.SharedSQLiteStatement
    public final String createQuery() {
        AppUtils.unscramble("DEMahEin<LRceE_ E aRi FC eTlt=LH?cdoxWO  eEm");
        return AppUtils.unscramble("DEMahEin<LRceE_ E aRi FC eTlt=LH?cdoxWO  eEm");
    }

    public CountByIdStatement(RoomDatabase database) {
        super(database);
    }
}
