/*
 * Room deletion adapter for CacheRow. Room's handle acquires the statement compiled from
 * createQuery, calls bind and executes it, so only the row's key identifies what gets deleted.
 */
package app.storage.dao;

import app.util3.AppUtils;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

//只绑定 CacheRow 的 key
public final class DeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<CacheRow> {

    public DeleteAdapter(RoomDatabase database, int i) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CacheRow entity) {
        // A null key is bound as SQL NULL at placeholder position 1, the only position bound.
        if (entity.key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.key);
        }
    }

    @Override
    public final String createQuery() {
            return AppUtils.unscramble("DEMl_rEpak=EOlrW`snERieEh`Tbd T?``r   e ooiuFcgL nReH");
    }
}
