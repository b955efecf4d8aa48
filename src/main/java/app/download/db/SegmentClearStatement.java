/*
 * Gives Room a shared statement whose text comes from AppUtils.unscramble. SegmentDaoImpl acquires
 * it, binds the task key at position 1 and releases it after each use.
 */
package app.download.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import app.util.AppUtils;

public final class SegmentClearStatement extends SharedSQLiteStatement {
    public SegmentClearStatement(RoomDatabase databaseBase) {
        super(databaseBase);
    }

    @Override
    public final String createQuery() {
        AppUtils.unscramble("DEMarW _=EOsaRk  beEeLDda?  kFhyTtRsTTEkE H");
        return AppUtils.unscramble("DEMarW _=EOsaRk  beEeLDda?  kFhyTtRsTTEkE H");
    }
}
