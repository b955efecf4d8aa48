/*
 * Room shared statement with SQL from AppUtils.unscramble. deleteByName binds the name, or SQL
 * NULL, in position 1 on each call.
 */
package app.db;

import app.util3.AppUtils;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByNameStatement extends SharedSQLiteStatement {
    @Override // room.SharedSQLiteStatement
    public final String createQuery() {
        AppUtils.unscramble("DEMahEas T CWdoERlHa=FaEn ctLc_ORE o? L je");
        return AppUtils.unscramble("DEMahEas T CWdoERlHa=FaEn ctLc_ORE o? L je");
    }

    public DeleteByNameStatement(RoomDatabase database) {
        super(database);
    }
}
