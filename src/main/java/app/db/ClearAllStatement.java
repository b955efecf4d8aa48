/*
 * Room shared statement whose SQL text comes from AppUtils.unscramble. Room caches the compiled
 * form so it can be acquired and released repeatedly.
 */
package app.db;

import app.util3.AppUtils;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearAllStatement extends SharedSQLiteStatement {
    @Override // room.SharedSQLiteStatement
    public final String createQuery() {
        AppUtils.unscramble("DEMahEas  as EOl  jNR_=TLcEoLt  cH_LjEoR d'CtO'ano =LdnaRa FWUe");
        return AppUtils.unscramble("DEMahEas  as EOl  jNR_=TLcEoLt  cH_LjEoR d'CtO'ano =LdnaRa FWUe");
    }

    public ClearAllStatement(RoomDatabase database) {
        super(database);
    }
}
