/*
 * Room insertion adapter that ItemDaoImpl uses for both single and batch inserts, with its SQL
 * taken from AppUtils.unscramble.
 */
package app.db;

import app.util3.AppUtils;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ItemInsertAdapter extends EntityInsertionAdapter {
    @Override // room.InsertionAdapter
    public final String createQuery() {
        return AppUtils.unscramble("ITRCToa md`_`iyA ,E E l`extno)E?RPNa(idorV?SL`h_a``(  CiarUNIe`pSRcei?OntO`,E,,t)scLjLA ");
    }

    @Override // room.InsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Binds id, name and type in positions 1, 2 and 3, in that order. A null name becomes SQL
        // NULL. For a list insert, Room calls this once per item on the same statement.
        Item item = (Item) obj;
        supportSQLiteStatement.bindLong(1, item.id);
        if (item.name == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, item.name);
        }
        supportSQLiteStatement.bindLong(3, item.type);
    }

    public ItemInsertAdapter(RoomDatabase database, int i) {
        super(database);
    }
}
