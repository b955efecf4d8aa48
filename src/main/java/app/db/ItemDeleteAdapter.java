package app.db;

import app.util3.AppUtils;

import room.DatabaseBase;
import room.InsertionAdapter;

import sqlite.SupportSQLiteStatement;

/**
 * Only the item id is bound, as parameter 1. The name and type fields are ignored.
 */
public final class ItemDeleteAdapter extends InsertionAdapter {
    @Override // room.InsertionAdapter
    public final String createQuery() {
        return AppUtils.unscramble("DEMccW ee T l`E_`LOCHixELet Fa`=`Edom RRn hiEa?");
    }

    @Override // room.InsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        supportSQLiteStatement.bindLong(1, ((Item) obj).id);
    }

    public ItemDeleteAdapter(DatabaseBase database, int i) {
        super(database, i);
    }
}
