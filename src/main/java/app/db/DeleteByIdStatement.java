/*
 * Room shared statement with SQL from AppUtils.unscramble. deleteById acquires it, binds the id in
 * position 1, and releases it after each call.
 */
package app.db;

import app.util3.AppUtils;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdStatement extends SharedSQLiteStatement {
    @Override // room.SharedSQLiteStatement
    public final String createQuery() {
        AppUtils.unscramble("DEMahEin=EOl  i  oeteLLWe? HdFcxcmR_aTECE R");
        return AppUtils.unscramble("DEMahEin=EOl  i  oeteLLWe? HdFcxcmR_aTECE R");
    }

    public DeleteByIdStatement(RoomDatabase database) {
        super(database);
    }
}
