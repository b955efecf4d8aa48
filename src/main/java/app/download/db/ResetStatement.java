/*
 * Shared statement that Room compiles once and hands out between acquire and release; its SQL text
 * comes from AppUtils.unscramble.
 */
package app.download.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import app.util3.AppUtils;

public final class ResetStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        AppUtils.unscramble("DEMoaoRsyEFbo  k?RwnEeEDIt=OdaLnETf l HD W_ k");
        return AppUtils.unscramble("DEMoaoRsyEFbo  k?RwnEeEDIt=OdaLnETf l HD W_ k");
    }

    public ResetStatement(RoomDatabase db) {
        super(db);
    }
}
