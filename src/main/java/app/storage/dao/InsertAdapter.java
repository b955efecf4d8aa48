/*
 * Room insertion adapter for CacheRow, used by CacheDaoImpl.insert. Room's insert acquires the
 * statement compiled from createQuery, fills it through bind, executes the insert and then
 * releases the statement for reuse.
 */
package app.storage.dao;

import app.util3.AppUtils;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

//绑定 CacheRow 的全部四个字段
public final class InsertAdapter extends androidx.room.EntityInsertionAdapter<CacheRow> {

    /**
     * Only the database is passed on; the superclass uses it to compile the statement from
     * createQuery.
     */
    public InsertAdapter(RoomDatabase database, int i) {
        super(database);
    }

    /**
     * Binds positions 1 to 4 as key, value, type, note; a null field goes through bindNull instead of
     * being bound as a string.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, CacheRow entity) {
        if (entity.key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.key);
        }
        if (entity.value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.value);
        }
        if (entity.type == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.type);
        }
        if (entity.note == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.note);
        }
    }

    @Override
    public final String createQuery() {
        // The query text must carry four placeholders in key, value, type, note order, because
        // bind fills positions 1 to 4 in that order.
        return AppUtils.unscramble("ITRCTige`ho,ddioIVS?) PIb_`rT`c``dL??OA n anuud (N Ni(er,eU?ROrcpd`,R`re`),Ed`, LptAEu`Sor oEIl,Elkrs");
    }
}
