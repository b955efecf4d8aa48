/*
 * Insertion adapter for EmptyKey. Room's insert calls bind for each entity, and bind casts the
 * value, so anything that is not an EmptyKey fails before the two-parameter statement from
 * createQuery runs.
 */
package app.download.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.util3.AppUtils;

public final class EmptyKeyInsertAdapter extends EntityInsertionAdapter<Object> {
    @Override
    public final String createQuery() {
        return AppUtils.unscramble("ITRCTbsa(k`sd)U?SRAOte _`e`E? L easraA,O Btku ( NmamLEIDyaN``_)DeSE,R` tPVtEueR");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // The entity holds no values, so both columns are bound to null
        ((EmptyKey) value).getClass();
        statement.bindNull(1);
        statement.bindNull(2);
    }

    /**
     * The int argument is unused, and only the database reaches the superclass.
     */
    public EmptyKeyInsertAdapter(RoomDatabase __db, int insertion) {
        super(__db);
    }
}
