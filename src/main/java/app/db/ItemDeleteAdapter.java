/*
 * Room deletion adapter for Item. createQuery supplies SQL from AppUtils.unscramble, and bind
 * places only the item's id in the first parameter, so items are matched by id.
 */
package app.db;

import app.util3.AppUtils;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ItemDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return AppUtils.unscramble("DEMccW ee T l`E_`LOCHixELet Fa`=`Edom RRn hiEa?");
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        supportSQLiteStatement.bindLong(1, ((Item) obj).id);
    }

    public ItemDeleteAdapter(RoomDatabase database, int i) {
        super(database);
    }
}
